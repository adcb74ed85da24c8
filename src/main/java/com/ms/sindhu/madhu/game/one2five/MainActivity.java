/*
 * Runs the block game screen. It creates a GameView and sizes its container to a grid of ten equal
 * columns taken from the screen width. It wires the left, right and down buttons, a mute box saved
 * to the "game" preferences, and a pause button. Pause state lives in three places that must
 * agree: isPaused with the button icon, game.gameThread.paused, and the paused sound stream. Every
 * pause path sets the thread flag and shows the play icon. Resuming goes through onResume or
 * game.resume().
 */
package com.ms.sindhu.madhu.game.one2five;

import a.b.k.g;
import a.b.k.h;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import b.b.b.a.a.d;
import app.game.support.AutoRepeatTouchListener;
import app.game.support.GameView;

import com.google.android.gms.ads.AdView;

public class MainActivity extends h {

    public GameView game;
    public Button pauseButton;
    /**
     * UI pause state, boxed as a Boolean. The pause button, both dialogs and onPause set it. The
     * pause button reads it to decide between pausing and resuming.
     */
    public Boolean isPaused = false;
    /**
     * Mirrors the "isMute" preference; true means sound off.
     */
    public boolean isMuted;
    public CheckBox muteCheckBox;

    /**
     * Back freezes the game before asking, so nothing moves while the question is open. Yes opens
     * HomepageActivity and ends this screen. No goes through onResume, which clears the thread's
     * paused flag and resumes the game.
     */
    @Override
    public void onBackPressed() {
        isPaused = true;
        pauseButton.setBackgroundResource(android.R.drawable.ic_media_play);
        // Pauses the sound stream that the game keeps in sitStreamId, alongside the thread flag,
        // so audio stops with the game.
        game.soundPool.pause(game.sitStreamId);
        game.gameThread.paused = true;

        g.a_2 builder = new g.a_2(MainActivity.this);
        builder.a_5.h=Html.fromHtml("<font color = '#FFFFFF'>Are you sure you want to end the current game?</font>");
        builder.a_5.m=false;
        builder.a_5.f=Html.fromHtml("<font color = '#FFFFFF'>End Current Game</font>");
        builder.a_5.i=Html.fromHtml("<font color = '#FFFFFF'>Yes</font>");
        builder.a_5.j= new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(MainActivity.this, HomepageActivity.class);
                startActivity(intent);
                finish();
            }
        };
        // No cancels the dialog and calls onResume directly, which clears the thread flag and
        // calls game.resume(). It then restores the pause icon that the Back handler replaced.
        builder.a(Html.fromHtml("<font color = '#FFFFFF'>No</font>"), new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, int id) {
                dialog.cancel();
                onResume();
                isPaused = false;
                pauseButton.setBackgroundResource(android.R.drawable.ic_media_pause);
            }
        });

        g dialog = builder.a();
        // The black window background matches the white text set through Html.fromHtml, so the
        // message stays readable.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);

        TextView message = dialog.findViewById(android.R.id.message);
        Button button1 = dialog.findViewById(android.R.id.button1);
        Button button2 = dialog.findViewById(android.R.id.button2);
        // The message and both buttons get the chawp font from assets, and the message is centred.
        Typeface fontChawp = Typeface.createFromAsset(getAssets(), "fonts/chawp.ttf");
        message.setTypeface(fontChawp);
        message.setGravity(Gravity.CENTER);
        button1.setTypeface(fontChawp);
        button2.setTypeface(fontChawp);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        AdView mAdView = findViewById(R.id.adView_mainScreen);
        d adRequest = new d.a_2().a();
        mAdView.a(adRequest);
        //initializing the require views and objects
        RelativeLayout layout = findViewById(R.id.CanvasView);
        // The same "game" preferences file also holds the scores and counters that Scores reads.
        final SharedPreferences prefs = getSharedPreferences("game", Context.MODE_PRIVATE);
        isMuted = prefs.getBoolean("isMute", false);
        muteCheckBox = findViewById(R.id.checkBox_main);
        // The box is shown checked when sound is on, so it takes the inverse of isMuted. For
        // example, a stored isMute of true shows an unchecked box.
        muteCheckBox.setChecked(!isMuted);
        muteCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // By the time onClick runs, the click has already toggled the box, so isChecked()
                // gives the new state. Checked means sound on, so isMuted is stored as false, and
                // apply() writes the preference in the background.
                if (((CheckBox) v).isChecked()) {
                    isMuted = false;
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putBoolean("isMute", isMuted);
                    editor.apply();
                    muteCheckBox.setChecked(true);
                } else {
                    isMuted = true;
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putBoolean("isMute", isMuted);
                    editor.apply();
                    muteCheckBox.setChecked(false);
                }
            }
        });

        //adding the game Logic
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The fullscreen flag is set before the view is built, so the sizes read below come from
        // the fullscreen window.
        game = new GameView(this);

        //Resizing the canvas view
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int widthScreen = size.x;
        int heightScreen = size.y;
        // Worked example for a 1080x1920 display: left margin 108, top 211 (211.2 truncated).
        int layoutLeft = (int) (widthScreen * 0.1);
        int layoutTop = (int) (heightScreen * 0.11);
        int fontSize = getResources().getDimensionPixelSize(R.dimen.scoreFontSize);
        // Integer division keeps every column a whole number of pixels: (1080 - 216) / 10 = 86, so
        // the grid is 860 wide rather than 864.
        int singleBoxWidth = (widthScreen - 2 * layoutLeft) / 10;
        int layoutWidth = singleBoxWidth * 10;
        // The height is twelve box heights plus one line of score text, for example 86 * 12 +
        // fontSize.
        int layoutHeight = singleBoxWidth * 12 + fontSize;
        layout.getLayoutParams().width = layoutWidth;
        layout.getLayoutParams().height = layoutHeight;
        layout.setLeft(layoutLeft);
        layout.setTop(layoutTop);
        layout.addView(game);
        //buttons to control blocks
        Button button = findViewById(R.id.right);
        // Each arrow button hands its click listener to AutoRepeatTouchListener as its touch
        // listener. The wrapped onClick calls the matching move on the game.
        button.setOnTouchListener(new AutoRepeatTouchListener(new View.OnClickListener() {
            @Override
            @SuppressLint("ClickableViewAccessibility")
            public void onClick(View view) {
                game.moveRight();
            }
        }));
        button = findViewById(R.id.left);
        button.setOnTouchListener(new AutoRepeatTouchListener(new View.OnClickListener() {
            @Override
            @SuppressLint("ClickableViewAccessibility")
            public void onClick(View view) {
                game.moveLeft();
            }
        }));
        button = findViewById(R.id.down);
        button.setOnTouchListener(new AutoRepeatTouchListener(new View.OnClickListener() {
            @Override
            @SuppressLint("ClickableViewAccessibility")
            public void onClick(View view) {
                game.moveDown();
            }
        }));

        //on pause
        pauseButton = findViewById(R.id.pause_button);
        //alert for onPause
        g.a_2 builder = new g.a_2(this);
        builder.a_5.h=Html.fromHtml("<font color = '#FFFFFF'>Game Paused?</font>");
        // Continue resumes the same way as No in the Back dialog: it calls onResume, clears
        // isPaused and restores the pause icon.
        builder.a(Html.fromHtml("<font color = '#FFFFFF'>Continue</font>"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, int id) {
                dialog.cancel();
                onResume();
                isPaused = false;
                pauseButton.setBackgroundResource(android.R.drawable.ic_media_pause);
            }
        });
        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // The first tap pauses sound and the thread, hides the mute box, switches to the
                // play icon and opens the pause dialog. A tap while paused takes the else branch.
                if (!isPaused) {
                    game.soundPool.pause(game.sitStreamId);
                    game.gameThread.paused = true;
                    muteCheckBox.setVisibility(View.INVISIBLE);
                    isPaused = true;
                    pauseButton.setBackgroundResource(android.R.drawable.ic_media_play);
                    g dialog = builder.a();
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
                    dialog.setCanceledOnTouchOutside(false);
                    // The dialog is shown before its window is resized and its views are restyled.
                    dialog.show();
                    Rect displayRectangle = new Rect();
                    Window window = getWindow();
                    window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
                    // The dialog takes 80% of the visible frame in each direction, for example
                    // 864x1536 for a 1080x1920 frame.
                    dialog.getWindow().setLayout((int)(displayRectangle.width() * 0.8f), (int)(displayRectangle.height() * 0.8f));
                    TextView message = dialog.findViewById(android.R.id.message);
                    Button button1 = dialog.findViewById(android.R.id.button1);
                    Typeface fontChawp = Typeface.createFromAsset(getAssets(), "fonts/chawp.ttf");
                    message.setTypeface(fontChawp);
                    button1.setTypeface(fontChawp);
                } else {
                    // This branch calls game.resume(), then restores the pause icon and the mute
                    // box without opening a dialog.
                    game.resume();
                    isPaused = false;
                    pauseButton.setBackgroundResource(android.R.drawable.ic_media_pause);
                    muteCheckBox.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    /**
     * Leaving the activity pauses the game thread until onResume resumes it, so it clears the
     * pause state and the pause icon, and hides the mute box.
     */
    @Override
    public void onPause() {
        super.onPause();
        game.gameThread.paused = true;
        isPaused = false;
        Button button = findViewById(R.id.pause_button);
        button.setBackgroundResource(android.R.drawable.ic_media_pause);
        muteCheckBox.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onResume() {
        // Runs when the activity returns, and also when the No or Continue dialog buttons call it
        // directly. The thread flag is cleared before game.resume() runs.
        super.onResume();
        game.gameThread.paused = false;
        game.resume();
        muteCheckBox.setVisibility(View.VISIBLE);
    }
}

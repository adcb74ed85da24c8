/*
 * Shows the end-of-game screen. It reads the finished game's score and counters from the launching
 * Intent, adds them to lifetime totals in the "game" preferences and shows the stored or new high
 * score. A score at least equal to the stored high score is saved and, for a signed-in Google
 * account, sent to the top-scorers leaderboard. Threshold checks on score, games played, combos
 * and blocks cleared then call unlockAchievement for each achievement whose stored state is -1.
 * The buttons start a new game, go home, exit, share or rate, and the last two can also unlock
 * achievements.
 */
package com.ms.sindhu.madhu.game.one2five;

import a.b.k.h;
import a.b.k.r;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import app.game.support.AchievementStore;

import b.b.b.a.h.c;
import b.b.b.a.h.d;
import b.b.b.a.h.m;
import b.b.b.a.h.x;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class GameOverActivity extends h {

    /**
     * Records the achievement as earned locally before any account check, so it is kept even
     * without sign-in. Only for a signed-in account does it show the toast, pass the name to the
     * client from c.a, set up the client from c.b and rewrite the state as 1. Callers unlock only
     * when getState returns -1.
     */
    public final void unlockAchievement(AchievementStore store, String achievementName){
        store.prefs.edit().putInt(achievementName, 0).apply(); // mark of achievement
        boolean isUnlocked = false;

        GoogleSignInAccount signInAccount = r.a(this);
        if(signInAccount != null) { //Logged in
            Toast.makeText(this,"Achievement Unlocked",Toast.LENGTH_LONG).show();
            c.a(this, signInAccount).a(achievementName);
            // The client from c.b gets the root content view and a top, horizontally centered
            // gravity wrapped in x.
            d achievementsClient = c.b(this, signInAccount);
            achievementsClient.a(findViewById(android.R.id.content));
            achievementsClient.a(1,
                    new x(Gravity.TOP | Gravity.CENTER_HORIZONTAL));
            isUnlocked = true;
        }
        if (isUnlocked) store.prefs.edit().putInt(achievementName, 1).apply(); //mark of synced achievement
    }
    /**
     * Back is swallowed, so the player leaves this screen only through its buttons.
     */
    @Override
    public void onBackPressed() {
        //do nothing
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_over);
        AdView mAdView = findViewById(R.id.adView_gameover);
        mAdView.a(new b.b.b.a.a.d.a_2().a());

        // One shared AchievementStore is created lazily with this activity as its context and
        // reused afterwards.
        if (AchievementStore.instance == null) {
            AchievementStore.instance = new AchievementStore(this);
        }
        AchievementStore store = AchievementStore.instance;

        //Retrieving information passed in the intent
        Intent intent = getIntent();
        // Missing extras default to 0, so a launch without them counts as a zero-score game that
        // still adds one to no_of_games.
        int score= intent.getIntExtra("score", 0);
        int blocksCleared= intent.getIntExtra("blocks_cleared", 0);
        int dcombos= intent.getIntExtra("dcombos", 0);
        int allCombos= intent.getIntExtra("all_combos", 0);

        //Referencing views
        Button playAgain = findViewById(R.id.play_again_btn);
        Button exit = findViewById(R.id.exit);
        TextView displayScore = findViewById(R.id.displayScore);
        TextView highScore = findViewById(R.id.highScore);
        Button home = findViewById(R.id.home);
        ImageButton rate = findViewById(R.id.rate);
        ImageButton share = findViewById(R.id.share_button);

        // append adds the number after whatever text the layout already gives the view.
        displayScore.append(""+score);

        //storing high score
        SharedPreferences preferences = getSharedPreferences("game", Context.MODE_PRIVATE);
        int oldHighScore = preferences.getInt("high_score",0);

        int noOfGames = preferences.getInt("no_of_games", 0);
        noOfGames+=1;

        // Lifetime totals use the same keys as the intent extras: each is read, raised by this
        // game's value and written back.
        int totalBlocksCleared = preferences.getInt("blocks_cleared", 0);
        totalBlocksCleared+=blocksCleared;

        int totalDcombos = preferences.getInt("dcombos", 0);
        totalDcombos+=dcombos;

        int totalAllCombos = preferences.getInt("all_combos", 0);
        totalAllCombos+=allCombos;

        // Each put uses its own editor and apply. The totals held in these locals, not a re-read
        // of preferences, drive the achievement checks below.
        preferences.edit().putInt("no_of_games",noOfGames).apply();
        preferences.edit().putInt("last_score",score).apply();
        preferences.edit().putInt("blocks_cleared",totalBlocksCleared).apply();
        preferences.edit().putInt("dcombos",totalDcombos).apply();
        preferences.edit().putInt("all_combos",totalAllCombos).apply();

        // Ties count as a new high score: with 3000 stored and a score of 3000, the else branch
        // runs, writes 3000 again and resubmits it.
        if(oldHighScore>score){
            highScore.append(""+oldHighScore);
        }
        else{
            highScore.append(""+score); //showing new high score
            preferences.edit().putInt("high_score",score).apply();
            GoogleSignInAccount account = r.a(this);
            // Without a signed-in account the new high score is kept only in preferences.
            if(account != null){
                //Leaderboard Top Scorers
                b.b.b.a.d.m.c leaderboardsClient = c.c(this, account);
                String leaderboardId = getString(R.string.leaderboard_top_scorers);
                leaderboardsClient.a(1, new m(leaderboardId, score));
            }
        }

        playAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(GameOverActivity.this,MainActivity.class);
                startActivity(intent);
            }
        });
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish alone closes only this screen; System.exit then ends the whole process.
                finish();
                System.exit(0);
            }
        });
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(GameOverActivity.this,HomepageActivity.class);
                startActivity(intent);
            }
        });
        // Sends a fixed text through the system chooser, then unlocks the social achievement on
        // first use. The unlock runs once startActivity returns, whether or not the user completes
        // a share.
        share.setOnClickListener(new View.OnClickListener() { //Share the game
            @Override
            public void onClick(View view) {
                String message="Hey there! Check this new cool math game One-2-Five " +
                        "\n https://play.google.com/store/apps/details?id=com.example.game";
                //to share msg
                Intent shareIntent = new Intent();
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TITLE, "One-2-Five");
                shareIntent.putExtra(Intent.EXTRA_TEXT, message);
                shareIntent.setAction(Intent.ACTION_SEND);
                Intent shareIntentChooser = Intent.createChooser(shareIntent,
                        "One-2-Five");
                startActivity (shareIntentChooser);
                String achievement = getString(R.string.achievement_social_animal);
                //checking if achievement is already unlocked
                if(store.getState(achievement)==-1) unlockAchievementOf(GameOverActivity.this,store,achievement);
            }
        });

        rate.setOnClickListener(new View.OnClickListener() { //Play-Store
            @Override
            public void onClick(View view) {
                // Opens the store page in whatever app handles the https URL and unlocks the
                // rating achievement on the first tap, whether or not a rating is left.
                final String url = "https://play.google.com/store/apps/details?id=com.example.game";
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(i);

                String achievement = getString(R.string.achievement_shinning_star);
                //checking if achievement is already unlocked
                if(store.getState(achievement)==-1) unlockAchievementOf(GameOverActivity.this, store,achievement);
            }
        });

        // The thresholds are cumulative, not exclusive: a score of 16000 passes both the 5000 and
        // 15000 checks, so one game can unlock two achievements at once.
        if(score>=5000){
            String achievement = getString(R.string.achievement_5_grand);
            //checking if achievement is already unlocked
            if(store.getState(achievement)==-1) unlockAchievement(store,achievement);
        }

        if(score>=15000){
            String achievement = getString(R.string.achievement_15_grand);
            if(store.getState(achievement)==-1) unlockAchievement(store, achievement);
        }

        if(score>=20000){
            String achievement = getString(R.string.achievement_champion);
            if(store.getState(achievement)==-1) unlockAchievement(store, achievement);
        }

        // noOfGames already includes this game, so the 25th finished game reaches the silver
        // jubilee.
        if(noOfGames>=25){
            String achievement = getString(R.string.achievement_silver_jubilee);
            if(store.getState(achievement)==-1) unlockAchievement(store, achievement);
        }

        if(noOfGames>=50){
            String achievement = getString(R.string.achievement_golden_jubilee);
            if(store.getState(achievement)==-1) unlockAchievement(store, achievement);
        }

        // Combo milestones use the lifetime all_combos total, not this game's count alone.
        if(totalAllCombos>=25){
            String achievement = getString(R.string.achievement_combo_king);
            if(store.getState(achievement)==-1) unlockAchievement(store, achievement);
        }

        if(totalAllCombos>=50){
            String achievement = getString(R.string.achievement_half_century);
            if(store.getState(achievement)==-1) unlockAchievement(store, achievement);
        }

        // Blocks cleared build up across games, e.g. 40 games of 25 blocks each reach 1000.
        if(totalBlocksCleared>=1000){
            String achievement = getString(R.string.achievement_cool_headed_achiever);
            if(store.getState(achievement)==-1) unlockAchievement(store, achievement);
        }
    }

    /**
     * Static bridge that the click listeners call, passing the outer activity explicitly.
     */
    public static void unlockAchievementOf(GameOverActivity activity, AchievementStore store, String achievementName) {
        activity.unlockAchievement(store, achievementName);
    }
}

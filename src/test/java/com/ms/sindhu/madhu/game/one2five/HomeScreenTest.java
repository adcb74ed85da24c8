/*
 * Launches the home screen the way the launcher does, then checks its views, buttons, mute box and
 * quit dialog; ConsentTest reuses launch. The main looper stays paused, so idle advances it by 100
 * ms after each action that posts work. The Home subclass records finishAffinity, so closing the
 * app can be asserted without ending the test.
 */
package com.ms.sindhu.madhu.game.one2five;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.CheckBox;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLegacyTypeface;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadow.api.Shadow;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    /** Records finishAffinity, which Robolectric treats like finish. */
    public static class Home extends HomepageActivity {
        boolean affinityClosed;

        @Override
        public void finishAffinity() {
            affinityClosed = true;
            super.finishAffinity();
        }
    }

    /** The game as its launcher starts it; the consent task runs in line. */
    static <T extends HomepageActivity> T launch(Class<T> type) {
        // Frames wait for the clock, or the endlessly restarting home animation never lets the
        // looper go idle.
        ShadowChoreographer.setPaused(true);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.ms.sindhu.madhu.game.one2five");
        assertNotNull("no launcher activity in the manifest", launch);
        // The launcher intent must name HomepageActivity, so moving the launcher entry in the
        // manifest fails here.
        assertEquals(HomepageActivity.class.getName(), launch.getComponent().getClassName());
        T home = Robolectric.buildActivity(type, launch).setup().get();
        idle();
        return home;
    }

    /** Lets a frame pass: a shown window holds other messages back until its first frame. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Reads the next started activity; if the click started nothing, getComponent is called on
     * null and the test fails.
     */
    static String opened(Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void startsFromTheLauncherWithItsViews() {
        HomepageActivity home = launch(HomepageActivity.class);
        for (int id : new int[] {R.id.content, R.id.animImg, R.id.google_signIn_button, R.id.checkBox,
                R.id.start, R.id.info, R.id.scores, R.id.exit_home, R.id.adView_home}) {
            assertNotNull(home.findViewById(id));
        }
        CheckBox mute = home.findViewById(R.id.checkBox);
        // The sound box starts checked, which means sound is on.
        assertTrue(mute.isChecked());
        Animation move = home.findViewById(R.id.animImg).getAnimation();
        assertEquals(3000, move.getDuration());
        // Jumps the animation to its 3000 ms end; after a frame passes, the test expects it to be
        // running again rather than ended.
        move.getTransformation(move.getStartTime() + 3000, new Transformation());
        idle();
        assertFalse("the move animation is not restarted", move.hasEnded());
    }

    @Test
    public void buttonsOpenTheirScreensAndTheMuteBoxStoresTheSound() {
        Home home = launch(Home.class);
        home.findViewById(R.id.start).performClick();
        assertEquals(MainActivity.class.getName(), opened(home));
        home.findViewById(R.id.info).performClick();
        assertEquals(InfoScreen.class.getName(), opened(home));
        home.findViewById(R.id.scores).performClick();
        assertEquals(Scores.class.getName(), opened(home));

        CheckBox mute = home.findViewById(R.id.checkBox);
        mute.performClick();
        assertFalse(mute.isChecked());
        assertTrue(home.getSharedPreferences("game", 0).getBoolean("isMute", false));
        // A MainActivity started afterwards reads the stored choice as isMuted.
        assertTrue(Robolectric.buildActivity(MainActivity.class).setup().get().isMuted);
        mute.performClick();
        assertTrue(mute.isChecked());
        assertFalse(home.getSharedPreferences("game", 0).getBoolean("isMute", true));

        home.findViewById(R.id.exit_home).performClick();
        // The exit button goes through finishAffinity, as the quit dialog's Yes does.
        assertTrue(home.affinityClosed);
    }

    static AlertDialog askToQuit(HomepageActivity home) {
        home.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("QUIT GAME", shadowOf(dialog).getTitle().toString());
        assertEquals("Are you sure you want to exit?", shadowOf(dialog).getMessage().toString());
        // button1 and button2 are the positive and negative buttons; the message and both buttons
        // must use the custom font.
        for (int id : new int[] {android.R.id.message, android.R.id.button1, android.R.id.button2}) {
            Typeface font = ((TextView) dialog.findViewById(id)).getTypeface();
            assertEquals("fonts/chawp.ttf", ((ShadowLegacyTypeface) Shadow.extract(font))
                    .getFontDescription().getFamilyName());
        }
        return dialog;
    }

    @Test
    public void backAsksBeforeQuittingYesClosesTheAppNoOnlyTheDialog() {
        Home home = launch(Home.class);
        AlertDialog dialog = askToQuit(home);
        // idle lets the dismissal run before the checks.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());

        askToQuit(home).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(home.affinityClosed);
    }

    @Test
    public void infoScreenBackOpensTheHomeScreen() {
        InfoScreen info = Robolectric.buildActivity(InfoScreen.class).setup().get();
        info.findViewById(R.id.back_to_home).performClick();
        assertEquals(HomepageActivity.class.getName(), opened(info));
    }
}

package com.ms.sindhu.madhu.game.one2five;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    /** The game as its launcher starts it. */
    static HomepageActivity launch() {
        // Frames wait for the clock, or the endlessly restarting home animation never lets the
        // looper go idle.
        ShadowChoreographer.setPaused(true);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.ms.sindhu.madhu.game.one2five");
        assertNotNull("no launcher activity in the manifest", launch);
        assertEquals(HomepageActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(HomepageActivity.class, launch).setup().get();
    }

    @Test
    public void startsFromTheLauncherWithItsViews() {
        HomepageActivity home = launch();
        for (int id : new int[] {R.id.content, R.id.animImg, R.id.google_signIn_button, R.id.checkBox,
                R.id.start, R.id.info, R.id.scores, R.id.exit_home, R.id.adView_home}) {
            assertNotNull(home.findViewById(id));
        }
        CheckBox mute = home.findViewById(R.id.checkBox);
        assertTrue(mute.isChecked());
    }
}

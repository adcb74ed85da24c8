/*
 * Checks the game over and scores screens against three preference files: "game" holds the running
 * totals, "player_achievements" holds each achievement's local state, and "games_service" holds
 * what the games client recorded under the player's name. over opens GameOverActivity with a
 * game's results as extras, and open does so with any intent. signIn makes screens opened
 * afterwards see an account. The Popup shadow, applied to the instrumented games package, records
 * the client whose pop-up view is set, so the unlock pop-up can be checked.
 */
package com.ms.sindhu.madhu.game.one2five;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import app.game.support.AchievementStore;
import b.b.b.a.b.a.d.c.p;
import b.b.b.a.h.d;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import java.security.Permission;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = GameOverTest.Popup.class, instrumentedPackages = "b.b.b.a.h")
public class GameOverTest {
    /** Records the games client whose pop-up view is set. */
    @Implements(d.class)
    public static class Popup {
        static d last;
        @RealObject d real;

        @Implementation
        protected void a(View view) {
            last = real;
            // The shadow replaces the real method, so it sets the field itself as well as
            // recording the client.
            real.popupView = view;
        }
    }

    static final String URL = "https://play.google.com/store/apps/details?id=com.example.game";
    final Application app = RuntimeEnvironment.getApplication();
    SharedPreferences game, ach, service;

    @Before
    public void reset() {
        // Static, so a store from the previous test would otherwise still be set.
        AchievementStore.instance = null;
        Popup.last = null;
        game = app.getSharedPreferences("game", 0);
        ach = app.getSharedPreferences("player_achievements", 0);
        service = app.getSharedPreferences("games_service", 0);
    }

    static void signIn(Application app) {
        p.a(app).a(new GoogleSignInAccount("player", Arrays.asList(GoogleSignInOptions.o), 4000000000L),
                GoogleSignInOptions.q);
    }

    GameOverActivity over(int score, int blocks, int dcombos, int all) {
        return open(new Intent(app, GameOverActivity.class).putExtra("score", score)
                .putExtra("blocks_cleared", blocks).putExtra("dcombos", dcombos).putExtra("all_combos", all));
    }

    static GameOverActivity open(Intent intent) {
        return Robolectric.buildActivity(GameOverActivity.class, intent).setup().get();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    void stats(int... expected) {
        String[] keys = {"no_of_games", "last_score", "blocks_cleared", "dcombos", "all_combos", "high_score"};
        // Keys and expected values pair by position; -1 marks a key that was never written.
        for (int k = 0; k < keys.length; k++) assertEquals(keys[k], expected[k], game.getInt(keys[k], -1));
    }

    /** The local state of each achievement; it reached the games service only when it is 1. */
    void states(int state, String... names) {
        for (String n : names) {
            // Ids carry the "achievement_" prefix in both files; the service key adds
            // "player/achievement/" in front.
            assertEquals(n, state, ach.getInt("achievement_" + n, -1));
            assertEquals(n, state == 1, service.contains("player/achievement/achievement_" + n));
        }
    }

    @Test
    public void showsScoreAddsTotalsAndKeepsOrReplacesTheBest() {
        game.edit().putInt("high_score", 900).putInt("no_of_games", 3).putInt("blocks_cleared", 10)
                .putInt("dcombos", 1).putInt("all_combos", 2).commit();
        // The game's extras add to the totals: games 3 + 1 = 4, blocks 10 + 5 = 15, dcombos 1 + 2
        // = 3, all combos 2 + 3 = 5. 700 is below 900, so the best stays.
        GameOverActivity a = over(700, 5, 2, 3);
        assertEquals("Score: 700", text(a, R.id.displayScore));
        assertEquals("Best: 900", text(a, R.id.highScore));
        stats(4, 700, 15, 3, 5, 900);

        // With no extras, the game counts as a score of 0 that still adds one to the games played.
        a = open(new Intent(app, GameOverActivity.class));
        assertEquals("Score: 0", text(a, R.id.displayScore));
        stats(5, 0, 15, 3, 5, 900);

        a = over(1000, 0, 0, 0);
        assertEquals("Best: 1000", text(a, R.id.highScore));
        assertEquals(1000, game.getInt("high_score", 0));
        // While signed out, nothing reaches the games service; once signed in, the same best is
        // sent to the leaderboard.
        assertTrue(service.getAll().isEmpty());
        signIn(app);
        a = over(1000, 0, 0, 0);
        assertEquals("Best: 1000", text(a, R.id.highScore));
        assertEquals(1000, service.getLong("player/score/leaderboard_top_scorers", -1));
    }

    @Test
    public void achievementsUnlockOnceAtTheirThresholds() {
        // The first game brings 24 games, 999 blocks and 24 all combos; the second brings 25 games
        // and 25 all combos. Earned while signed out, each state stays 0 and no toast shows.
        game.edit().putInt("no_of_games", 23).putInt("all_combos", 20).putInt("blocks_cleared", 990).commit();
        over(5000, 9, 0, 4);
        states(0, "5_grand");
        states(-1, "15_grand", "silver_jubilee", "combo_king", "cool_headed_achiever");
        over(15000, 0, 0, 1);
        states(0, "15_grand", "silver_jubilee", "combo_king");
        states(-1, "champion", "golden_jubilee", "half_century", "cool_headed_achiever");
        assertNull(ShadowToast.getTextOfLatestToast());

        signIn(app);
        game.edit().putInt("no_of_games", 49).putInt("all_combos", 45).commit();
        // Signed in, this game brings 50 games, 50 all combos and 1000 blocks. The four
        // achievements it earns are sent and marked 1, while those earned earlier stay at 0 here.
        GameOverActivity a = over(20000, 1, 0, 5);
        states(1, "champion", "golden_jubilee", "half_century", "cool_headed_achiever");
        states(0, "5_grand", "15_grand", "silver_jubilee", "combo_king");
        assertEquals("Achievement Unlocked", ShadowToast.getTextOfLatestToast());
        // The pop-up is attached to the screen's content view.
        assertSame(a.findViewById(android.R.id.content), Popup.last.popupView);
        assertEquals(49, Popup.last.popupGravity);
    }

    @Test
    public void shareAndRateOpenTheirPagesAndUnlockOnce() {
        GameOverActivity a = over(0, 0, 0, 0);
        a.findViewById(R.id.share_button).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("One-2-Five \n " + URL));
        // Signed out, sharing earns the achievement but leaves it unsent.
        states(0, "social_animal");

        signIn(app);
        a.findViewById(R.id.rate).performClick();
        Intent rate = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(URL, rate.getDataString());
        states(1, "shinning_star");
        assertEquals("Achievement Unlocked", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        // Both are already earned, so neither repeats: no toast shows, and sharing while signed in
        // still leaves the state at 0.
        a.findViewById(R.id.share_button).performClick();
        a.findViewById(R.id.rate).performClick();
        assertNull(ShadowToast.getTextOfLatestToast());
        states(0, "social_animal");
    }

    @Test
    public void buttonsPlayAgainGoHomeAndExitWhileBackStays() {
        GameOverActivity a = over(0, 0, 0, 0);
        a.onBackPressed();
        assertFalse(a.isFinishing());
        a.findViewById(R.id.play_again_btn).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.home).performClick();
        assertEquals(HomepageActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        final int[] exit = {-1};
        // Permits everything except exit, which it records and turns into an exception so the test
        // JVM keeps running; the finally removes it for later tests.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                exit[0] = status;
                throw new SecurityException("exit");
            }
        });
        try {
            a.findViewById(R.id.exit).performClick();
            fail("Exit did not end the process");
        } catch (SecurityException expected) {
        } finally {
            System.setSecurityManager(null);
        }
        assertEquals(0, exit[0]);
        assertTrue(a.isFinishing());
    }

    @Test
    public void scoresScreenShowsStoredFiguresAndHidesSignedInControls() {
        game.edit().putInt("high_score", 1250).putInt("last_score", 7).putInt("no_of_games", 3)
                .putInt("blocks_cleared", 40).putInt("all_combos", 5).commit();
        Scores s = Robolectric.buildActivity(Scores.class).setup().get();
        assertEquals("High score \t 1250", text(s, R.id.stat_high_score));
        assertEquals("Last score\t7", text(s, R.id.stat_last_Score));
        assertEquals("Games played\t3", text(s, R.id.stat_no_games));
        assertEquals("Blocks cleared\t40", text(s, R.id.stat_blockes_cleared));
        // dcombos was never stored here, so it shows 0.
        assertEquals("Double combos\t0", text(s, R.id.stat_double_combos));
        assertEquals("All combos\t5", text(s, R.id.stat_total_combos));
        for (int id : new int[] {R.id.sign_out_button, R.id.achievements, R.id.leader_board}) {
            // While signed out, the account controls stay hidden.
            assertEquals(View.INVISIBLE, s.findViewById(id).getVisibility());
        }
    }
}

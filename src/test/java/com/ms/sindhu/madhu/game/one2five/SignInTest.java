/*
 * Robolectric tests of Google sign-in on HomepageActivity and of the games features on Scores,
 * against sign-in and games classes that keep their state in SharedPreferences. Each test either
 * presets the sign-in storage with signIn() or drives the buttons and activity results, and then
 * builds the activity so that its resume logic runs. The asserts read button visibility, the
 * stored account, the SignIn log through log(), and the pop-up target through popupOver(). reset()
 * must run first, because AchievementStore.instance and GameOverTest.Popup.last are static and
 * would otherwise carry over between tests.
 */
package com.ms.sindhu.madhu.game.one2five;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import a.b.k.r;
import app.game.support.AchievementStore;
import b.b.b.a.b.a.d.c.h;
import b.b.b.a.b.a.d.c.p;
import b.b.b.a.i.h.i;
import b.b.b.a.h.l;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = GameOverTest.Popup.class, instrumentedPackages = "b.b.b.a.h")
public class SignInTest {
    /**
     * Seconds since 1970, as the sign-in reply and storage read it; the value is above
     * Integer.MAX_VALUE, so it goes into the reply through the long overload of putExtra.
     */
    static final long EXPIRY = 4000000000L;
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Granted scopes for a stored account; resumeOtherwiseSignsInSilently stores an empty list
     * instead and takes another path.
     */
    final List<Scope> games = Arrays.asList(GoogleSignInOptions.o);

    @Before
    public void reset() {
        // Without this, a store or pop-up left by an earlier test could satisfy this test's
        // assertions.
        AchievementStore.instance = null;
        GameOverTest.Popup.last = null;
        // Choreographer frame callbacks are held back while activities are set up and clicked.
        ShadowChoreographer.setPaused(true);
    }

    /**
     * Writes account "player" with these scopes, EXPIRY and options GoogleSignInOptions.q into the
     * sign-in storage, as an earlier sign-in would; call it before building the activity so that
     * resume finds them.
     */
    void signIn(List<Scope> scopes) {
        p.a(app).a(new GoogleSignInAccount("player", scopes, EXPIRY), GoogleSignInOptions.q);
    }

    static HomepageActivity home() {
        // setup() runs through resume and makes the activity visible, so the resume-time sign-in
        // check is done when this returns.
        return Robolectric.buildActivity(HomepageActivity.class).setup().get();
    }

    static int shown(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    /** What the sign-in client logged: nothing when the kept account is used at once. */
    static String log() {
        // Each message is followed by ';', so messages a and b give "a;b;", which is why callers
        // check endsWith with a trailing ';'. Clearing the log means each call sees only new
        // entries.
        StringBuilder b = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SignIn")) b.append(item.msg).append(';');
        ShadowLog.clear();
        return b.toString();
    }

    static void popupOver(Activity a, int id) {
        assertNotNull("no pop-up view", GameOverTest.Popup.last);
        // The recorded pop-up target must be the very view with this id, not just an equal one.
        assertSame(a.findViewById(id), GameOverTest.Popup.last.popupView);
    }

    @Test
    public void signInButtonStartsSignInAndAReplyWithAnAccountSignsIn() {
        HomepageActivity a = home();
        assertEquals(View.VISIBLE, shown(a, R.id.google_signIn_button));
        a.findViewById(R.id.google_signIn_button).performClick();
        // The click must start the sign-in screen for a result, with request code 9001 and the
        // action of the intent that h.a builds.
        IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(9001, started.requestCode);
        assertEquals(h.ACTION, started.intent.getAction());
        // The reply carries the extras that h.a(Intent) reads; with RESULT_OK the account is
        // stored, so r.a(app) then gives "player".
        Intent reply = new Intent().putExtra("account", "player").putExtra("expiry", EXPIRY)
                .putStringArrayListExtra("scopes", new ArrayList<>(Collections.singletonList("games")));
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, reply);
        assertEquals(View.INVISIBLE, shown(a, R.id.google_signIn_button));
        popupOver(a, R.id.content);
        assertEquals("player", r.a(app).e);
    }

    @Test
    public void aCancelledSignInKeepsTheButton() {
        HomepageActivity a = home();
        a.findViewById(R.id.google_signIn_button).performClick();
        // A cancel with no data Intent stores nothing. Robolectric gives each test a fresh
        // application, so the storage was empty to begin with.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertEquals(View.VISIBLE, shown(a, R.id.google_signIn_button));
        assertFalse(a.isFinishing());
        assertNull(r.a(app));
        assertNull(GameOverTest.Popup.last);
    }

    @Test
    public void resumeUsesAKeptAccountAtOnce() {
        // The stored account has the games scope, and resume uses it with no SignIn log entry.
        signIn(games);
        HomepageActivity a = home();
        assertEquals(View.INVISIBLE, shown(a, R.id.google_signIn_button));
        assertEquals("player", a.signedInAccount.e);
        popupOver(a, R.id.content);
        assertEquals("", log());
    }

    @Test
    public void resumeOtherwiseSignsInSilently() {
        HomepageActivity a = home();
        assertNull(a.signedInAccount);
        assertEquals(View.VISIBLE, shown(a, R.id.google_signIn_button));
        assertNull(GameOverTest.Popup.last);
        // With empty storage the silent sign-in is tried and finds nothing, so the button stays
        // visible.
        assertTrue(log().endsWith("trySilentSignIn();"));

        // An account stored with no scopes is still reached only through the silent path, whose
        // log shows the saved result being used.
        signIn(Collections.<Scope>emptyList());
        a = home();
        assertEquals("player", a.signedInAccount.e);
        assertSame(a.signedInAccount, GameOverTest.Popup.last.account);
        popupOver(a, R.id.content);
        assertTrue(log().endsWith("Eligible saved sign in result found;"));
    }

    @Test
    public void scoresSignedInSendsPendingAchievementsAndTheHighScore() {
        signIn(games);
        SharedPreferences ach = app.getSharedPreferences("player_achievements", 0);
        // Value 0 marks an achievement still to send: after setup both 0 entries read 1 and are
        // recorded by the games service, while achievement_champion, already 1, is not sent again.
        ach.edit().putInt("achievement_5_grand", 0).putInt("achievement_shinning_star", 0)
                .putInt("achievement_champion", 1).commit();
        // The high score of 3000 becomes the best score on leaderboard_top_scorers, because no
        // earlier score exists under that key.
        app.getSharedPreferences("game", 0).edit().putInt("high_score", 3000).commit();
        Scores s = Robolectric.buildActivity(Scores.class).setup().get();
        for (int id : new int[] {R.id.sign_out_button, R.id.achievements, R.id.leader_board}) {
            assertEquals(View.VISIBLE, shown(s, id));
        }
        SharedPreferences service = app.getSharedPreferences("games_service", 0);
        for (String id : new String[] {"achievement_5_grand", "achievement_shinning_star"}) {
            assertEquals(1, ach.getInt(id, -1));
            assertTrue(service.getBoolean("player/achievement/" + id, false));
        }
        assertFalse(service.contains("player/achievement/achievement_champion"));
        assertEquals(3000, service.getLong("player/score/leaderboard_top_scorers", -1));
        popupOver(s, android.R.id.content);
    }

    @Test
    public void scoresOpensAchievementsAndLeaderboardAndSignsOut() {
        signIn(games);
        Scores s = Robolectric.buildActivity(Scores.class).setup().get();
        s.findViewById(R.id.achievements).performClick();
        IntentForResult started = shadowOf(s).getNextStartedActivityForResult();
        assertEquals(i.ACTION, started.intent.getAction());
        assertEquals(9003, started.requestCode);
        s.findViewById(R.id.leader_board).performClick();
        started = shadowOf(s).getNextStartedActivityForResult();
        assertEquals(l.ACTION, started.intent.getAction());
        assertEquals("leaderboard_top_scorers", started.intent.getStringExtra("leaderboard"));
        assertEquals(9004, started.requestCode);

        // Signing out clears the sign-in storage and the activity's account, and hides the three
        // signed-in controls.
        s.findViewById(R.id.sign_out_button).performClick();
        assertNull(r.a(app));
        assertNull(s.signInAccount);
        for (int id : new int[] {R.id.sign_out_button, R.id.achievements, R.id.leader_board}) {
            assertEquals(View.INVISIBLE, shown(s, id));
        }
    }
}

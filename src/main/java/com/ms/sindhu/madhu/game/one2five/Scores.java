/*
 * Shows the player's stored statistics, and extra controls when a Google sign-in account is
 * present. On create, with an account, it sends each achievement stored as state 0 in
 * "player_achievements" through AchievementSync. It then passes the "game" high score to the
 * top-scorers leaderboard. The buttons open the achievements or leaderboard through tasks whose
 * results go to listener classes given this activity. They can also sign out, which hides the
 * account-only controls, or go to the home screen.
 */
package com.ms.sindhu.madhu.game.one2five;

import a.b.k.r;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import b.b.b.a.b.a.d.a_2;
import b.b.b.a.d.r.d;
import b.b.b.a.h.c;
import b.b.b.a.h.m;
import b.b.b.a.i.h.i;
import b.b.b.a.l.f;
import b.b.b.a.l.h;
import b.b.b.a.l.s;
import b.b.b.a.l.x;
import app.game.support.AchievementIntentListener;
import app.game.support.AchievementSync;
import app.game.support.LeaderboardIntentListener;
import app.game.support.ScoresCompletionListener;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import java.util.concurrent.Executor;

public class Scores extends Activity implements View.OnClickListener {

    public GoogleSignInAccount signInAccount;
    public SharedPreferences achievementPrefs;
    /**
     * Holds the "high_score" value from the "game" preferences, 0 when none is stored.
     */
    public int highScore;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.achievements: {
                // Both the achievement and leaderboard buttons build a task, attach a listener
                // through an s built with executor h.a, and then call f() on the same task. The
                // listener gets this activity so it can act on the result.
                f task = c.a(this, signInAccount).a(0, d.a(i.a));
                AchievementIntentListener listener = new AchievementIntentListener(this);
                // register the success listener on the main thread executor
                x taskImpl = (x) task;
                Executor executor = h.a;
                taskImpl.b_4.a(new s(executor, listener));
                taskImpl.f();
                break;
            }
            case R.id.back_to_home_fromScores:
                // HomepageActivity is started without finish(), so this screen stays on the back
                // stack.
                Intent intent = new Intent(Scores.this, HomepageActivity.class);
                startActivity(intent);
                break;
            case R.id.leader_board: {
                f task = c.c(this, signInAccount)
                        .a(0, new b.b.b.a.h.l(getString(R.string.leaderboard_top_scorers)));
                LeaderboardIntentListener listener = new LeaderboardIntentListener(this);
                // register the success listener on the main thread executor
                x taskImpl = (x) task;
                Executor executor = h.a;
                taskImpl.b_4.a(new s(executor, listener));
                taskImpl.f();
                break;
            }
            case R.id.sign_out_button:
                // After the sign-out call, the account is read again and the account-only controls
                // are shown or hidden to match.
                GoogleSignInOptions options = GoogleSignInOptions.q;
                r.b(options);
                new a_2(this, options).b().a(this, new ScoresCompletionListener(this));
                signInAccount = r.a(this);
                displayForSignInUser(signInAccount);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scores);
        achievementPrefs = getSharedPreferences("player_achievements", MODE_PRIVATE);
        // A null account hides the sign-out, achievement and leaderboard controls and skips the
        // whole sync block.
        signInAccount = r.a(this);
        displayForSignInUser(signInAccount);
        if (signInAccount != null) {

            String achievement = getString(R.string.achievement_shinning_star);
            // Each of the ten achievements is keyed by its id string. A missing key reads as -1,
            // so only a stored 0 triggers a send. The account returned by AchievementSync.send is
            // then passed to c.b along with the content view.
            int state = achievementPrefs.getInt(achievement, -1);
            if (state == 0) {
                GoogleSignInAccount account = AchievementSync.send(this,
                        signInAccount, achievement, this);
                c.b(this, account).a(findViewById(android.R.id.content));
            }

            achievement = getString(R.string.achievement_social_animal);
            state = achievementPrefs.getInt(achievement, -1);
            if (state == 0) {
                GoogleSignInAccount account = AchievementSync.send(this,
                        signInAccount, achievement, this);
                c.b(this, account).a(findViewById(android.R.id.content));
            }

            achievement = getString(R.string.achievement_5_grand);
            state = achievementPrefs.getInt(achievement, -1);
            if (state == 0) {
                GoogleSignInAccount account = AchievementSync.send(this,
                        signInAccount, achievement, this);
                c.b(this, account).a(findViewById(android.R.id.content));
            }

            achievement = getString(R.string.achievement_15_grand);
            state = achievementPrefs.getInt(achievement, -1);
            if (state == 0) {
                GoogleSignInAccount account = AchievementSync.send(this,
                        signInAccount, achievement, this);
                c.b(this, account).a(findViewById(android.R.id.content));
            }

            achievement = getString(R.string.achievement_champion);
            state = achievementPrefs.getInt(achievement, -1);
            if (state == 0) {
                GoogleSignInAccount account = AchievementSync.send(this,
                        signInAccount, achievement, this);
                c.b(this, account).a(findViewById(android.R.id.content));
            }

            achievement = getString(R.string.achievement_silver_jubilee);
            state = achievementPrefs.getInt(achievement, -1);
            if (state == 0) {
                GoogleSignInAccount account = AchievementSync.send(this,
                        signInAccount, achievement, this);
                c.b(this, account).a(findViewById(android.R.id.content));
            }

            achievement = getString(R.string.achievement_golden_jubilee);
            state = achievementPrefs.getInt(achievement, -1);
            if (state == 0) {
                GoogleSignInAccount account = AchievementSync.send(this,
                        signInAccount, achievement, this);
                c.b(this, account).a(findViewById(android.R.id.content));
            }

            achievement = getString(R.string.achievement_combo_king);
            state = achievementPrefs.getInt(achievement, -1);
            if (state == 0) {
                GoogleSignInAccount account = AchievementSync.send(this,
                        signInAccount, achievement, this);
                c.b(this, account).a(findViewById(android.R.id.content));
            }

            achievement = getString(R.string.achievement_half_century);
            state = achievementPrefs.getInt(achievement, -1);
            if (state == 0) {
                GoogleSignInAccount account = AchievementSync.send(this,
                        signInAccount, achievement, this);
                c.b(this, account).a(findViewById(android.R.id.content));
            }

            achievement = getString(R.string.achievement_cool_headed_achiever);
            state = achievementPrefs.getInt(achievement, -1);
            if (state == 0) {
                GoogleSignInAccount account = AchievementSync.send(this,
                        signInAccount, achievement, this);
                c.b(this, account).a(findViewById(android.R.id.content));
            }

            // Passes the stored high score, or 0 if none is stored, together with the top-scorers
            // leaderboard id.
            highScore = getSharedPreferences("game", MODE_PRIVATE).getInt("high_score", 0);
            c.c(this, signInAccount).a(1, new m(getString(R.string.leaderboard_top_scorers), highScore));

        }

        AdView scoreAdView = findViewById(R.id.adView_Scores);
        b.b.b.a.a.d adRequest = new b.b.b.a.a.d.a_2().a();
        scoreAdView.a(adRequest);

        findViewById(R.id.sign_out_button).setOnClickListener(this);
        findViewById(R.id.leader_board).setOnClickListener(this);
        findViewById(R.id.achievements).setOnClickListener(this);
        findViewById(R.id.back_to_home_fromScores).setOnClickListener(this);

        TextView lastScore = findViewById(R.id.stat_last_Score);
        // This local TextView shadows the highScore field, so the field is written as
        // this.highScore below.
        TextView highScore = findViewById(R.id.stat_high_score);
        TextView noOfGames = findViewById(R.id.stat_no_games);
        TextView blockCleared = findViewById(R.id.stat_blockes_cleared);
        TextView doubleCombo = findViewById(R.id.stat_double_combos);
        TextView allCombo = findViewById(R.id.stat_total_combos);
        SharedPreferences prefs = getSharedPreferences("game", MODE_PRIVATE);
        // The high score is read again here because the read inside the sign-in block does not run
        // when there is no account.
        this.highScore = prefs.getInt("high_score", 0);
        String tab = " \t ";
        // append keeps the label text from the layout and adds the number after it. For example, a
        // stored high score of 420 adds " \t 420".
        highScore.append(tab + this.highScore);
        lastScore.append("\t" + prefs.getInt("last_score", 0));
        noOfGames.append("\t" + prefs.getInt("no_of_games", 0));
        blockCleared.append("\t" + prefs.getInt("blocks_cleared", 0));
        doubleCombo.append("\t" + prefs.getInt("dcombos", 0));
        allCombo.append("\t" + prefs.getInt("all_combos", 0));
    }

    /**
     * Toggles all five account-only views together. INVISIBLE keeps their layout space, so the
     * rest of the screen does not shift on sign-out.
     */
    public final void displayForSignInUser(GoogleSignInAccount account) {
        int visibility;
        if (account != null) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.INVISIBLE;
        }
        findViewById(R.id.sign_out_button).setVisibility(visibility);
        findViewById(R.id.achievements).setVisibility(visibility);
        findViewById(R.id.leader_board).setVisibility(visibility);
        findViewById(R.id.achievements_img).setVisibility(visibility);
        findViewById(R.id.leaderboard_img).setVisibility(visibility);
    }

}

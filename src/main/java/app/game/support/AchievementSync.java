/*
 * Unlocks one achievement through the games client for the given activity and account, then
 * records it as sent in the file AchievementStore reads.
 */
package app.game.support;

import a.b.k.r;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/**
 * Sends an achievement that was earned while signed out, for the scores screen.
 */
public class AchievementSync {

    /**
     * Unlocks the achievement for the account, marks it 1 (sent) in "player_achievements" and
     * returns the signed-in account.
     */
    public static GoogleSignInAccount send(Activity activity, GoogleSignInAccount account, String achievementId, Context context) {
        b.b.b.a.h.c.a(activity, account).a(achievementId);
        // Runs only after the unlock call has returned; apply writes to disk in the background,
        // but a read in this process sees 1 at once.
        context.getSharedPreferences("player_achievements", Context.MODE_PRIVATE).edit().putInt(achievementId, 1).apply();
        return r.a(context);
    }
}

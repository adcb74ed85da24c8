package b.a.a.a;

import a.b.k.r;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/**
 * Helpers for the scores screen: the start of a stat line, and sending an achievement that was
 * earned while signed out.
 */
public class a_2 {

    public static StringBuilder a(String text) {
        return new StringBuilder(text);
    }

    /**
     * Unlocks the achievement for the account, marks it 1 (sent) in "player_achievements" and
     * returns the signed-in account.
     */
    public static Object a(Activity activity, GoogleSignInAccount account, String achievementId, Context context) {
        b.b.b.a.h.c.a(activity, account).a(achievementId);
        context.getSharedPreferences("player_achievements", Context.MODE_PRIVATE).edit().putInt(achievementId, 1).apply();
        return r.a(context);
    }
}

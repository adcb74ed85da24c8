// Stand-in for the games service: the achievements client.
package b.b.b.a.i.h;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class g extends b.b.b.a.d.m.c {

    public g(Activity activity, GoogleSignInAccount account) {
        super(activity, account);
    }

    /** Unlocks an achievement. */
    public void a(String id) {
        service.edit().putBoolean(account.e + "/achievement/" + id, true).apply();
    }
}

// Stand-in for the games service: its clients for an account.
package b.b.b.a.h;

import android.app.Activity;

import b.b.b.a.i.h.g;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class c {
    /** The achievements client. */
    public static g a(Activity activity, GoogleSignInAccount account) {
        return new g(activity, account);
    }

    /** The games client. */
    public static d b(Activity activity, GoogleSignInAccount account) {
        return new d(activity, account);
    }

    /** The leaderboards client. */
    public static b.b.b.a.d.m.c c(Activity activity, GoogleSignInAccount account) {
        return new b.b.b.a.d.m.c(activity, account);
    }
}

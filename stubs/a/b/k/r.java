// Stand-in for the support library's static helpers (argument checks, status exception, signed-in account).
package a.b.k;

import android.content.Context;

import b.b.b.a.b.a.d.c.p;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public class r {

    public static <T> T b(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }

    public static <T> T b(T value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }

    public static void a(boolean condition, Object message) {
        if (!condition) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    /** The exception for a failed status. */
    public static b.b.b.a.d.m.b_2 a(Status status) {
        return new b.b.b.a.d.m.b_2(status);
    }

    /** The account kept by the sign-in storage, or null. */
    public static GoogleSignInAccount a(Context context) {
        return p.a(context).b();
    }
}

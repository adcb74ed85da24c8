// Stand-in for the sign-in service's client: sign-in mode, sign-out, and the account out of a result.
package b.b.b.a.b.a.d;

import android.app.Activity;
import android.content.Context;

import b.b.b.a.b.a.d.c.p;
import b.b.b.a.d.m.d;
import b.b.b.a.d.m.j;
import b.b.b.a.l.f;
import b.b.b.a.l.x;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public class a_2 {
    public static final a_3 j = new a_3();

    public final Context a_5;
    public final Object c_3;
    public final d g_2 = new d();

    public a_2(Activity activity, GoogleSignInOptions options) {
        this.a_5 = activity;
        this.c_3 = options;
    }

    /** The sign-in mode, 1 to 3: this stand-in always offers the plain sign-in screen (2). */
    public int c() {
        return 2;
    }

    /** Signs out: forgets the stored account. */
    public f<Void> b() {
        p.a(a_5).a();
        x<Void> task = new x<>();
        task.a((Void) null);
        return task;
    }

    /** Turns a sign-in result into its account. */
    public static class a_3 {
        public Object a(j result) {
            return ((b_2) result).c;
        }
    }
}

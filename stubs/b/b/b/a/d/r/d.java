// Stand-in for the services library's logging, and the call for the achievements Intent.
package b.b.b.a.d.r;

import android.content.Intent;
import android.util.Log;

import b.b.b.a.d.m.c;
import b.b.b.a.d.m.e;
import b.b.b.a.i.h.i;

public class d {
    public static void l(String message) {
        Log.w("Ads", message);
    }

    public static void c(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    /** The call whose result is the achievements Intent. */
    public static e<Intent> a(final i screen) {
        return new e<Intent>() {
            @Override
            public Intent a(c client) {
                return screen.a();
            }
        };
    }
}

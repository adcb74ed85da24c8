// Stand-in for the games service: the achievements screen.
package b.b.b.a.i.h;

import android.content.Intent;

public class i {
    public static final String ACTION = "b.b.b.a.h.SHOW_ACHIEVEMENTS";
    public static final i a = new i();

    /** The achievements Intent. */
    public Intent a() {
        return new Intent(ACTION);
    }
}

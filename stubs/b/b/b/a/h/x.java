// Stand-in for the games service: the call that sets the pop-ups' gravity.
package b.b.b.a.h;

import b.b.b.a.d.m.c;
import b.b.b.a.d.m.e;

public class x extends e<Void> {
    public final int gravity;

    public x(int gravity) {
        this.gravity = gravity;
    }

    @Override
    public Void a(c client) {
        ((d) client).popupGravity = gravity;
        return null;
    }
}

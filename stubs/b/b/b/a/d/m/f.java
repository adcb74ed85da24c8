// Stand-in for the services library: a pending result.
package b.b.b.a.d.m;

import b.b.b.a.d.o.z;

public abstract class f<R extends j> {
    /** Adds a listener, run once the result is set (at once if it is). */
    public abstract void a(z listener);
}

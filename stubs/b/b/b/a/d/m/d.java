// Stand-in for the services library's API client: runs calls.
package b.b.b.a.d.m;

public class d {
    /** Runs the call and returns it. */
    public <T extends b.b.b.a.d.m.n.d<?>> T a(T call) {
        call.c();
        return call;
    }
}

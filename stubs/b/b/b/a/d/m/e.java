// Stand-in for the games service: a call that a games client runs.
package b.b.b.a.d.m;

public abstract class e<R> {
    public abstract R a(c client);
}

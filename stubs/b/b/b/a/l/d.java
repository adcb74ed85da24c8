// Stand-in for the tasks library: a success listener.
package b.b.b.a.l;

public interface d<T> {
    void a(T result);
}

// Stand-in for the tasks library: a completion listener.
package b.b.b.a.l;

public interface b_2<T> {
    void a(f<T> task);
}

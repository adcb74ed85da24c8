// Stand-in for the tasks library: a task's source.
package b.b.b.a.l;

public class g<T> {
    public final x<T> a = new x<>();
}

// Stand-in for the tasks library: a task's queue of listeners.
package b.b.b.a.l;

import java.util.ArrayList;
import java.util.List;

public class u<T> {
    public final List<b_2<T>> listeners = new ArrayList<>();

    public synchronized void a(b_2<T> listener) {
        listeners.add(listener);
    }

    /** Runs and removes every queued listener. */
    public void a(f<T> task) {
        List<b_2<T>> queued;
        synchronized (this) {
            queued = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (b_2<T> listener : queued) {
            listener.a(task);
        }
    }
}

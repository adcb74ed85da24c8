// Stand-in for the tasks library: a success listener queued on a task.
package b.b.b.a.l;

import java.util.concurrent.Executor;

public class s<T> implements b_2<T> {
    public final Executor executor;
    public final d<T> listener;

    public s(Executor executor, d<T> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void a(final f<T> task) {
        if (task.d()) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    listener.a(task.b());
                }
            });
        }
    }
}

// Stand-in for the tasks library: an asynchronous result.
package b.b.b.a.l;

import android.app.Activity;

public abstract class f<T> {

    /** True when the task completed with a result. */
    public abstract boolean d();

    /** The task's result. */
    public abstract T b();

    /** Adds a completion listener, run on the main thread once the task is complete. */
    public abstract f<T> a(Activity activity, b_2<T> listener);
}

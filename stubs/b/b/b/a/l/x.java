// Stand-in for the tasks library: the task itself, completed with a result or a failure.
package b.b.b.a.l;

import android.app.Activity;

public class x<T> extends f<T> {
    /** The queued listeners. */
    public final u<T> b_4 = new u<>();
    public boolean complete;
    public T result;
    public Exception failure;

    public x() {
    }

    public void a(T value) {
        result = value;
        complete = true;
        f();
    }

    public void a(Exception exception) {
        failure = exception;
        complete = true;
        f();
    }

    @Override
    public boolean d() {
        return complete && failure == null;
    }

    @Override
    public T b() {
        return result;
    }

    /** The result, or the failure thrown when it is of the given class. */
    public <X extends Throwable> T a(Class<X> failureClass) throws X {
        if (failureClass.isInstance(failure)) {
            throw failureClass.cast(failure);
        }
        if (failure != null) {
            throw new IllegalStateException(failure);
        }
        return result;
    }

    @Override
    public f<T> a(Activity activity, final b_2<T> listener) {
        b_4.a(new b_2<T>() {
            @Override
            public void a(final f<T> task) {
                h.a.execute(new Runnable() {
                    @Override
                    public void run() {
                        listener.a(task);
                    }
                });
            }
        });
        f();
        return this;
    }

    /** Runs the queued listeners if the task is complete. */
    public void f() {
        if (complete) {
            b_4.a(this);
        }
    }
}

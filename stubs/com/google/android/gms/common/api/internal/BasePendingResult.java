// Stand-in for the services library: a result that arrives later.
package com.google.android.gms.common.api.internal;

import b.b.b.a.d.m.j;
import b.b.b.a.d.o.z;

import java.util.ArrayList;
import java.util.List;

public class BasePendingResult<R extends j> {
    public final List<z> listeners = new ArrayList<>();
    public R result;

    /** Sets the result and runs the listeners. */
    public void a(R result) {
        // A second result is accepted here; the library's pending result rejects it.
        this.result = result;
        for (z listener : listeners) {
            listener.a(result);
        }
        listeners.clear();
    }

    /** Adds a listener, run once the result is set (at once if it is). */
    public void b(z listener) {
        if (result != null) {
            listener.a(result);
        } else {
            listeners.add(listener);
        }
    }
}

// Stand-in for the services library: a call that is itself a pending result.
package b.b.b.a.d.m.n;

import b.b.b.a.d.m.j;
import com.google.android.gms.common.api.internal.BasePendingResult;

public abstract class d<R extends j> extends BasePendingResult<R> {
    /** Runs the call; it sets its own result. */
    public abstract void c();
}

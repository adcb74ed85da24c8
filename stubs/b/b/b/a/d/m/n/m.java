// Stand-in for the services library: a pending result over a BasePendingResult.
package b.b.b.a.d.m.n;

import b.b.b.a.d.m.f;
import b.b.b.a.d.m.j;
import b.b.b.a.d.o.z;
import com.google.android.gms.common.api.internal.BasePendingResult;

public class m<R extends j> extends f<R> {
    public final BasePendingResult<R> result;

    public m(BasePendingResult<R> result) {
        this.result = result;
    }

    @Override
    public void a(z listener) {
        result.b(listener);
    }
}

// Stand-in for the services library: a pending result made for an API client.
package b.b.b.a.d.m;

import com.google.android.gms.common.api.internal.BasePendingResult;

public class g<R extends j> extends BasePendingResult<R> {
    public final d client;

    public g(d client) {
        this.client = client;
    }
}

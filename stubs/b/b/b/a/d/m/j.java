// Stand-in for the services library: a result that carries a status.
package b.b.b.a.d.m;

import com.google.android.gms.common.api.Status;

public interface j {
    Status a();
}

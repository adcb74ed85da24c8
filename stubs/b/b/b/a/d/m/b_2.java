// Stand-in for the services library's API exception: a checked exception carrying a status.
package b.b.b.a.d.m;

import com.google.android.gms.common.api.Status;

public class b_2 extends Exception {
    public final Status a;

    public b_2(Status status) {
        super(status.toString());
        this.a = status;
    }
}

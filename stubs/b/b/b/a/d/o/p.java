// Stand-in for the services library: turns a failed status into an exception.
package b.b.b.a.d.o;

import a.b.k.r;
import com.google.android.gms.common.api.Status;

public class p {
    public static final b_2 a = new b_2();

    public static class b_2 {
        public Exception a(Status status) {
            return r.a(status);
        }
    }
}

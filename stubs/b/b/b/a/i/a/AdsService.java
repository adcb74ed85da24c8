// Stand-in for the started ads service: it keeps the last configuration pushed to it.
package b.b.b.a.i.a;

import android.os.RemoteException;

public class AdsService {
    /** The last configuration pushed, null before. */
    public qf2 configuration;

    public void a(qf2 configuration) throws RemoteException {
        this.configuration = configuration;
    }
}

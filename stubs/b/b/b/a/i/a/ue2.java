// Stand-in for the ads library's single instance: it holds the request configuration and the
// started service. A test resets it by setting ue2.instance to null.
package b.b.b.a.i.a;

import android.content.Context;

import java.util.ArrayList;

import b.b.b.a.a.m;

public class ue2 {
    public static ue2 instance;

    /** The started service, null before a(...). */
    public AdsService a_5;
    /** The current request configuration. */
    public m c = new m(-1, -1, null, new ArrayList<String>(), null);

    public static synchronized ue2 b() {
        if (instance == null) {
            instance = new ue2();
        }
        return instance;
    }

    /** Starts the library once; later calls keep the same service. */
    public synchronized void a(Context context, String appId, Object listener) {
        if (a_5 == null) {
            a_5 = new AdsService();
        }
    }
}

// Stand-in for the support library's base activity: a plain framework Activity.
package a.b.k;

import android.app.Activity;

public class h extends Activity {
}

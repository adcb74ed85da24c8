// Stand-in for the support library's alert controller: only its parameter holder is used.
package androidx.appcompat.app;

import android.content.DialogInterface;

public class AlertController {

    /** The dialog's parameters, filled in by a.b.k.g.a_2. */
    public static class b_2 {
        public CharSequence f;                       // title
        public CharSequence h;                       // message
        public CharSequence i;                       // positive button text
        public DialogInterface.OnClickListener j;    // positive button listener
        public CharSequence k;                       // negative button text
        public DialogInterface.OnClickListener l;    // negative button listener
        public boolean m = true;                     // cancelable
    }
}

// Stand-in for the support library's alert dialog and its builder, over the framework AlertDialog.
package a.b.k;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertController;

public class g extends AlertDialog {

    public g(Context context) {
        super(context);
    }

    public static class a_2 {
        public final Context context;
        public final AlertController.b_2 a_5 = new AlertController.b_2();

        public a_2(Context context) {
            this.context = context;
        }

        /** Sets the negative button. */
        public a_2 a(CharSequence text, DialogInterface.OnClickListener listener) {
            a_5.k = text;
            a_5.l = listener;
            return this;
        }

        /** Creates the dialog from the parameters. */
        public g a() {
            // This stub applies only the title, message, cancelable flag and two buttons; the
            // support library also lets a cancelable dialog cancel on an outside touch.
            g dialog = new g(context);
            dialog.setTitle(a_5.f);
            dialog.setMessage(a_5.h);
            dialog.setCancelable(a_5.m);
            if (a_5.i != null) {
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, a_5.i, a_5.j);
            }
            if (a_5.k != null) {
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, a_5.k, a_5.l);
            }
            return dialog;
        }
    }
}

// Stand-in for the games service: the games client, which shows the service's pop-ups.
package b.b.b.a.h;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class d extends b.b.b.a.d.m.c {
    public View popupView;
    public int popupGravity;

    public d(Activity activity, GoogleSignInAccount account) {
        super(activity, account);
    }

    /** Sets the view the pop-ups show over. */
    public void a(View view) {
        // Nothing is shown in this stub; the games library draws its pop-ups over this view.
        popupView = view;
    }
}

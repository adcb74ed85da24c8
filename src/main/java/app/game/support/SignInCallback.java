/*
 * Handles a finished task that carries a GoogleSignInAccount for HomepageActivity. When task.d()
 * is true, it stores task.b() as the activity's signedInAccount. If that account is not null, it
 * passes the activity, the account and the R.id.content view on to further calls.
 */
package app.game.support;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.ms.sindhu.madhu.game.one2five.HomepageActivity;
import com.ms.sindhu.madhu.game.one2five.R;

public class SignInCallback implements b.b.b.a.l.b_2<GoogleSignInAccount> {
    public final HomepageActivity activity;

    public SignInCallback(HomepageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b.b.b.a.l.f<GoogleSignInAccount> task) {
        if (task.d()) {
            activity.signedInAccount = task.b();
            if (activity.signedInAccount != null) {
                b.b.b.a.h.c.b(activity, activity.signedInAccount).a(activity.findViewById(R.id.content));
            }
        }
    }
}

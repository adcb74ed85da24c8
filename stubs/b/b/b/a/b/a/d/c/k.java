// Stand-in for the sign-in service: the silent sign-in call, answered from the sign-in storage.
package b.b.b.a.b.a.d.c;

import android.content.Context;

import b.b.b.a.b.a.d.b_2;
import b.b.b.a.d.m.d;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Status;

public class k extends b.b.b.a.d.m.n.d<b_2> {
    public final Context context;
    public final GoogleSignInOptions options;

    public k(d client, Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    @Override
    public void c() {
        // Any stored account answers here; the library's silent sign-in can also go to the server.
        GoogleSignInAccount account = p.a(context).b();
        // code 4: sign-in required
        a(account != null ? new b_2(account, Status.f) : new b_2(null, new Status(4)));
    }
}

// Stand-in for the sign-in service: a sign-in result.
package b.b.b.a.b.a.d;

import b.b.b.a.d.m.j;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public class b_2 implements j {
    public final Status b;
    public final GoogleSignInAccount c;

    public b_2(GoogleSignInAccount account, Status status) {
        this.c = account;
        this.b = status;
    }

    @Override
    public Status a() {
        return b;
    }
}

// Stand-in for the sign-in service: its logger, the sign-in intent and the reading of the reply.
package b.b.b.a.b.a.d.c;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import b.b.b.a.b.a.d.b_2;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;

public class h {
    public static final String ACTION = "b.b.b.a.b.a.d.SIGN_IN";
    public static final a_3 a = new a_3();

    /** The sign-in intent, with the options' scopes in its extras. */
    public static Intent a(Context context, GoogleSignInOptions options) {
        ArrayList<String> scopes = new ArrayList<>();
        for (Scope scope : options.h()) {
            scopes.add(scope.name);
        }
        return new Intent(ACTION).putStringArrayListExtra("scopes", scopes);
    }

    /**
     * Reads the sign-in screen's reply: extras "account" (id), "scopes" (granted) and "expiry"
     * (seconds since 1970). An account is kept by the storage; none gives a failed status.
     */
    public static b_2 a(Intent data) {
        if (data == null || data.getStringExtra("account") == null) {
            return new b_2(null, new Status(1));
        }
        ArrayList<Scope> scopes = new ArrayList<>();
        ArrayList<String> names = data.getStringArrayListExtra("scopes");
        for (String name : names != null ? names : new ArrayList<String>()) {
            scopes.add(new Scope(name));
        }
        GoogleSignInAccount account = new GoogleSignInAccount(data.getStringExtra("account"), scopes,
                data.getLongExtra("expiry", 0L));
        p.a(p.context).a(account, GoogleSignInOptions.q);
        return new b_2(account, Status.f);
    }

    public static class a_3 {
        public void a(String message) {
            Log.d("SignIn", message);
        }
    }
}

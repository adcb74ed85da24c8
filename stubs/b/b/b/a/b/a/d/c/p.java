// Stand-in for the sign-in service's storage: the signed-in account and its options, in
// SharedPreferences "sign_in_storage" (empty at first).
package b.b.b.a.b.a.d.c;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class p {
    /** The application that last opened the storage: the sign-in reply is kept there. */
    public static Context context;

    public final SharedPreferences prefs;

    public p(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /**
     * In this stub each call makes a new object over the same preferences, while the library's
     * storage is one shared instance.
     */
    public static p a(Context context) {
        p.context = context.getApplicationContext();
        return new p(context.getSharedPreferences("sign_in_storage", Context.MODE_PRIVATE));
    }

    /** The stored account, or null. */
    public GoogleSignInAccount b() {
        String id = prefs.getString("account", null);
        if (id == null) {
            return null;
        }
        return new GoogleSignInAccount(id, scopes("account_scopes"), prefs.getLong("expiry", 0L));
    }

    /** The options of the stored sign-in, or null. */
    public GoogleSignInOptions c() {
        if (!prefs.contains("options_scopes")) {
            return null;
        }
        // Only the scopes come back in this stub; the library keeps the whole options.
        return new GoogleSignInOptions(3, scopes("options_scopes"), null, false, false, false, null, null,
                new HashMap<Integer, a_2>(), null);
    }

    /** Keeps an account and the options it signed in with. */
    public void a(GoogleSignInAccount account, GoogleSignInOptions options) {
        prefs.edit().putString("account", account.e).putStringSet("account_scopes", names(account.k))
                .putLong("expiry", account.i).putStringSet("options_scopes", names(options.h())).apply();
    }

    /** Forgets the stored account. */
    public void a() {
        prefs.edit().clear().apply();
    }

    private ArrayList<Scope> scopes(String key) {
        ArrayList<Scope> scopes = new ArrayList<>();
        for (String name : prefs.getStringSet(key, new HashSet<String>())) {
            scopes.add(new Scope(name));
        }
        return scopes;
    }

    private static Set<String> names(Iterable<Scope> scopes) {
        Set<String> names = new HashSet<>();
        for (Scope scope : scopes) {
            names.add(scope.name);
        }
        return names;
    }
}

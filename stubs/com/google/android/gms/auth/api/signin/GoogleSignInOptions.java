// Stand-in for the sign-in service's options: what a sign-in asks for.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class GoogleSignInOptions {
    public static final Scope m = new Scope("openid");
    public static final Scope n = new Scope("email");
    public static final Scope o = new Scope("games");
    /** The default options for the games service. */
    public static final GoogleSignInOptions q = new GoogleSignInOptions(3, new ArrayList<>(Arrays.asList(o)),
            null, false, false, false, null, null, new HashMap<Integer, b.b.b.a.b.a.d.c.a_2>(), null);

    public final ArrayList<Scope> c;
    public final Account d;
    public final boolean e;
    public final boolean f;
    public final boolean g;
    public final String h;
    public final String i;
    public final Map<Integer, b.b.b.a.b.a.d.c.a_2> j;
    public final String k;

    public GoogleSignInOptions(int version, ArrayList<Scope> scopes, Account account, boolean idTokenRequested,
            boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken, String serverClientId,
            String hostedDomain, Map<Integer, b.b.b.a.b.a.d.c.a_2> extensions, String logSessionId) {
        this.c = new ArrayList<>(scopes);
        this.d = account;
        this.e = idTokenRequested;
        this.f = serverAuthCodeRequested;
        this.g = forceCodeForRefreshToken;
        this.h = serverClientId;
        this.i = hostedDomain;
        this.j = extensions;
        this.k = logSessionId;
    }

    /** The extensions by their type. */
    public static Map<Integer, b.b.b.a.b.a.d.c.a_2> a(Map<Integer, b.b.b.a.b.a.d.c.a_2> extensions) {
        return new HashMap<>(extensions);
    }

    /** The scopes. */
    public Collection<Scope> h() {
        return c;
    }
}

// Stand-in for the sign-in service's account: an id, its granted scopes and its expiry.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

import java.util.Collection;
import java.util.HashSet;

public class GoogleSignInAccount {
    /** The clock that expiry is checked against. */
    public static a_2 o = new a_2();

    public final String e;
    /** Granted scopes. */
    public final Collection<Scope> k;
    /** Expiry, in seconds since 1970. */
    public final long i;

    public GoogleSignInAccount(String id, Collection<Scope> grantedScopes, long expirySeconds) {
        this.e = id;
        this.k = new HashSet<>(grantedScopes);
        this.i = expirySeconds;
    }

    public static class a_2 {
        /** The current time in ms. */
        public long a() {
            return System.currentTimeMillis();
        }
    }
}

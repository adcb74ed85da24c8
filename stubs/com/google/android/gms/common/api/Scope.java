// Stand-in for the services library's sign-in scope: a name, equal when the names are.
package com.google.android.gms.common.api;

public class Scope {
    public final String name;

    public Scope(String name) {
        // Empty names pass; the library's Scope throws.
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Scope && name.equals(((Scope) other).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}

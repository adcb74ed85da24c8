// Stand-in for the ads library's ad request: it keeps the extras added for each adapter class.
package b.b.b.a.a;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class d {
    /** Extras by adapter class, as added to the builder. */
    public final Map<Class<?>, Bundle> extras;

    public d(Map<Class<?>, Bundle> extras) {
        this.extras = new HashMap<Class<?>, Bundle>(extras);
    }

    /** The request's builder. */
    public static class a_2 {
        public final Map<Class<?>, Bundle> extras = new HashMap<Class<?>, Bundle>();

        public a_2() {
        }

        /** Adds extras for an adapter class. */
        public a_2 a(Class<?> adapterClass, Bundle extras) {
            this.extras.put(adapterClass, extras);
            return this;
        }

        /** Builds the request. */
        public d a() {
            return new d(extras);
        }
    }
}

// Stand-in for the ads library's configuration parcel: it carries a request configuration to the service.
package b.b.b.a.i.a;

import b.b.b.a.a.m;

public class qf2 {
    public final m configuration;

    public qf2(m configuration) {
        this.configuration = configuration;
    }
}

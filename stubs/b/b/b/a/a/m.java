// Stand-in for the ads library's request configuration: it only holds its four values.
package b.b.b.a.a;

import java.util.List;

public class m {
    /** Child-directed tag: -1 unset, 0 no, 1 yes. */
    public int a;
    /** Under-age-of-consent tag: -1 unset, 0 no, 1 yes. */
    public int b;
    /** Max ad content rating, or null. */
    public String c;
    /** Test device ids. */
    public List<String> d;

    public m(int a, int b, String c, List<String> d, Object unused) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}

// Stand-in for the sign-in service: the sign-in intent's case for each sign-in mode.
package b.b.b.a.b.a.d;

public class h {
    public static final int[] a = {1, 2, 3};
}

// Stand-in for the sign-in service: an options extension (only named).
package b.b.b.a.b.a.d.c;

public class a_2 {
}

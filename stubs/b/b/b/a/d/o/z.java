// Stand-in for the services library: the listener that turns a pending result into a task.
package b.b.b.a.d.o;

import b.b.b.a.b.a.d.a_2;
import b.b.b.a.d.m.f;
import b.b.b.a.d.m.j;
import b.b.b.a.l.g;

public class z {
    public final f pendingResult;
    public final g source;
    public final a_2.a_3 resultConverter;
    public final p.b_2 exceptionConverter;

    public z(f pendingResult, g source, a_2.a_3 resultConverter, p.b_2 exceptionConverter) {
        this.pendingResult = pendingResult;
        this.source = source;
        this.resultConverter = resultConverter;
        this.exceptionConverter = exceptionConverter;
    }

    @SuppressWarnings("unchecked")
    public void a(j result) {
        if (result.a().h()) {
            source.a.a(resultConverter.a(result));
        } else {
            source.a.a(exceptionConverter.a(result.a()));
        }
    }
}

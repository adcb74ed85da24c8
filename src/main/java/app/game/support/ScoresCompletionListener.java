/*
 * Keeps a Scores reference and implements a Void-typed completion callback whose body is empty, so
 * completion has no effect.
 */
package app.game.support;

import com.ms.sindhu.madhu.game.one2five.Scores;

import b.b.b.a.l.b_2;
import b.b.b.a.l.f;

public class ScoresCompletionListener implements b_2<Void> {
    public final Scores scores;

    public ScoresCompletionListener(Scores scores) {
        this.scores = scores;
    }

    @Override
    public void a(f<Void> task) {
    }
}

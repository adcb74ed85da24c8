/*
 * Casts the object handed to callback method a to an Intent and launches it from Scores with
 * request code 9003, so its result returns there.
 */
package app.game.support;

import android.content.Intent;

import com.ms.sindhu.madhu.game.one2five.Scores;

import b.b.b.a.l.d;

public class AchievementIntentListener implements d {
    public final Scores scores;
    public AchievementIntentListener(Scores scores){
        this.scores = scores;
    }

    @Override
    public void a(Object object) {
        Intent intent = (Intent) object;
        scores.startActivityForResult(intent, 9003);
        }
}

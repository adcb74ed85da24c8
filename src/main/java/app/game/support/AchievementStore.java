/*
 * Reads each achievement's local state from a private preferences file, giving -1 for an id never
 * written; AchievementSync writes to the same file.
 */
package app.game.support;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The local state of each achievement, keyed by its id in "player_achievements": -1 when it has
 * none, 0 when earned but not yet sent, 1 when sent to the games service.
 */
public class AchievementStore {
    /**
     * Static and never set here; GameOverTest clears it before each case.
     */
    public static AchievementStore instance;
    public final SharedPreferences prefs;

    public AchievementStore(Context context) {
        this.prefs = context.getSharedPreferences("player_achievements", Context.MODE_PRIVATE);
    }

    public int getState(String id) {
        return prefs.getInt(id, -1);
    }
}

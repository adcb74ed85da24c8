// Stand-in for the games service: the call that gives a leaderboard's Intent.
package b.b.b.a.h;

import android.content.Intent;

import b.b.b.a.d.m.c;
import b.b.b.a.d.m.e;

public class l extends e<Intent> {
    public static final String ACTION = "b.b.b.a.h.SHOW_LEADERBOARD";
    public final String leaderboardId;

    public l(String leaderboardId) {
        this.leaderboardId = leaderboardId;
    }

    @Override
    public Intent a(c client) {
        return new Intent(ACTION).putExtra("leaderboard", leaderboardId);
    }
}

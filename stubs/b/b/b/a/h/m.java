// Stand-in for the games service: the call that submits a score to a leaderboard.
package b.b.b.a.h;

import b.b.b.a.d.m.c;
import b.b.b.a.d.m.e;

public class m extends e<Void> {
    public final String leaderboardId;
    public final long score;

    public m(String leaderboardId, long score) {
        this.leaderboardId = leaderboardId;
        this.score = score;
    }

    @Override
    public Void a(c client) {
        String key = client.account.e + "/score/" + leaderboardId;
        if (!client.service.contains(key) || client.service.getLong(key, 0L) < score) {
            client.service.edit().putLong(key, score).apply();
        }
        return null;
    }
}

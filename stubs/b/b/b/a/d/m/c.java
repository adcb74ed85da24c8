// Stand-in for the games service: base of its clients. What the service is sent is kept, per
// account, in SharedPreferences "games_service" (keys "<account>/achievement/<id>" true,
// "<account>/score/<leaderboard>" best score).
package b.b.b.a.d.m;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import b.b.b.a.l.f;
import b.b.b.a.l.x;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class c {
    public final Activity activity;
    public final GoogleSignInAccount account;
    public final SharedPreferences service;

    public c(Activity activity, GoogleSignInAccount account) {
        this.activity = activity;
        this.account = account;
        this.service = activity.getSharedPreferences("games_service", Context.MODE_PRIVATE);
    }

    /** Runs a call (0 reads, 1 writes) and returns a task completed with its result. */
    public <R> f<R> a(int kind, e<R> call) {
        // kind is ignored and the call runs at once here, not on the games service as in the
        // library.
        x<R> task = new x<>();
        task.a(call.a(this));
        return task;
    }
}

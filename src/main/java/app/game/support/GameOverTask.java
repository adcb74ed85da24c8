/*
 * Posted by GameView one second after a landed tile settles at the top row. It shows a Game Over
 * toast and opens GameOverActivity, passing the score, blocks cleared, double combos and all
 * combos as extras.
 */
package app.game.support;

import android.content.Intent;
import android.widget.Toast;

import com.ms.sindhu.madhu.game.one2five.GameOverActivity;

public class GameOverTask implements Runnable {
    public final GameView gameView;

    @Override
    public void run() {
        Toast.makeText(this.gameView.context, "Game Over!", Toast.LENGTH_LONG).show();
        Intent i = new Intent(this.gameView.getContext(), GameOverActivity.class);
        // The new-task and clear-task flags leave the finished game screen out of the new task.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        i.putExtra("score", this.gameView.score);
        i.putExtra("blocks_cleared", this.gameView.blocksCleared);
        i.putExtra("dcombos", this.gameView.doubleCombos);
        i.putExtra("all_combos", this.gameView.allCombos);
        this.gameView.getContext().startActivity(i);
    }

    public GameOverTask(GameView gameView) {
        this.gameView = gameView;
    }
}

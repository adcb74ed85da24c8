/*
 * Runs the falling-tile game on its own thread. run repeats step and frame, and step asks the
 * layer to move the tile; after a landing it shows and clears the match, sweeps cascades and
 * spawns the next tile. running and paused are both checked on every pass, so a change takes
 * effect within one sleep.
 */
package app.game.support;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

/**
 * The game thread. While running and not paused it takes one step, draws one frame and sleeps;
 * the sleep gets shorter as the level rises. Nothing in the step runs while paused.
 */
public class GameLoop extends Thread {
	public final SurfaceHolder holder;
	public final GameLayer layer;
	public volatile boolean running;
	public volatile boolean paused;
	/**
	 * True while a match is shown, so that the frame draws its highlight.
	 */
	public boolean showingMatch;

	public GameLoop(SurfaceHolder holder, GameLayer layer) {
		this.holder = holder;
		this.layer = layer;
	}

	public void resumeLoop() {
		paused = false;
	}

	@Override
	public void run() {
		while (running) {
			if (!paused) {
				step();
				frame();
			}
			// The sleep also runs while paused, so a paused loop waits instead of spinning: level
			// 0 gives 30 ms, level 5 gives 20 ms, and level 10 and above give 10 ms.
			rest(Math.max(10, 30 - 2 * layer.getLevel()));
		}
	}

	/**
	 * The falling tile moves one dropSpeed down. On a landing, a line through the landed cell is
	 * shown for a moment and cleared, then cascades are cleared, and the next tile spawns unless
	 * the landing ended the game.
	 */
	public void step() {
		// A false result ends the step here, so matching, clearing and spawning follow only a
		// landing.
		if (!layer.advanceFallingTile()) {
			return;
		}
		if (layer.scoreLandingMatch()) {
			// Set before frame so that the highlight is drawn; the 400 ms rest blocks this thread,
			// so no step runs while the match is on screen.
			showingMatch = true;
			frame();
			rest(400);
			showingMatch = false;
			layer.removeMatchedCells();
			layer.removeMatchedObjects();
			while (layer.clearCascades()) {
				// each sweep clears what the previous one brought down
			}
		}
		// A landing that ended the game leaves running false here, and then no tile spawns.
		if (running) {
			layer.spawnNextTile();
		}
	}

	/**
	 * Board, score and level, then the tiles, then the highlight of a match being shown. A frame
	 * is skipped while the surface gives no canvas.
	 */
	public void frame() {
		Canvas canvas = holder.lockCanvas();
		if (canvas == null) {
			return;
		}
		// The finally posts the canvas even when a draw throws, so the surface is not left locked.
		try {
			layer.drawBoard(canvas);
			layer.drawTiles(canvas);
			if (showingMatch) {
				layer.drawMatches(canvas);
			}
		} finally {
			holder.unlockCanvasAndPost(canvas);
		}
	}

	private static void rest(long millis) {
		try {
			sleep(millis);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}

package app.game.support;

import android.graphics.Canvas;

/**
 * drawMatches, drawHud and drawOverlay each paint onto the Canvas they are given.
 */
public interface GameLayer {

	public int getLevel();
	public boolean isFinished();
	public boolean isPaused();
	public boolean isAnimating();

	public void start();
	public void removeMatchedObjects();
	public void removeMatchedCells();

	public void drawMatches(Canvas canvas);
	public void drawHud(Canvas canvas);

	public void drawOverlay(Canvas canvas);
}

package app.game.support;

import android.graphics.Canvas;

/**
 * drawMatches, drawTiles and drawBoard each paint onto the Canvas they are given.
 */
public interface GameLayer {

	public int getLevel();
	public boolean scoreLandingMatch();
	public boolean clearCascades();
	public boolean advanceFallingTile();

	public void spawnNextTile();
	public void removeMatchedObjects();
	public void removeMatchedCells();

	public void drawMatches(Canvas canvas);
	public void drawTiles(Canvas canvas);

	public void drawBoard(Canvas canvas);
}

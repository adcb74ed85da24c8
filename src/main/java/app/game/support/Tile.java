package app.game.support;

import android.graphics.Bitmap;

/**
 * The index and image are fixed once built; only posX and posY change afterwards.
 */
public class Tile {
	public final int index;
	public float posX, posY;
	public final Bitmap image;
	
	public Tile(int index, float x, float y, Bitmap image) {
		this.index = index;
		posX = x;
		posY = y;
		this.image = image;
	}
}

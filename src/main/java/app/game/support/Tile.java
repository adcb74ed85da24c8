package app.game.support;

import android.graphics.Bitmap;

/**
 * The id and image are fixed once built; only posX and posY change afterwards.
 */
public class Tile {
	public final int id;
	public float posX, posY;
	public final Bitmap image;
	
	public Tile(int id, float x, float y, Bitmap image) {
		this.id = id;
		posX = x;
		posY = y;
		this.image = image;
	}
}

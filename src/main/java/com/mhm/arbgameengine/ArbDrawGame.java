/*
 * Static drawing helpers that load PNG images from the game's asset folder, cut a sprite sheet
 * into frames, grow rects and draw centred text.
 */
package com.mhm.arbgameengine;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import java.io.InputStream;

public class ArbDrawGame {

	/**
	 * Decodes assets/pathFile/name.png.
	 */
	public static Bitmap getFileBitmap(String name) {
		try {
			// With pathFile "hangman" and name "key" this opens hangman/key.png; any failure is
			// logged as 105 and gives null.
			InputStream inputStream = ArbGlobalGame.act.getAssets().open(
					ArbTypeGame.pathFile + "/" + name + ".png");
			Bitmap bmp = BitmapFactory.decodeStream(inputStream);
			inputStream.close();
			return bmp;
		} catch (Exception ex) {
			ArbGlobalGame.Error("105", ex);
			return null;
		}
	}

	/**
	 * Cuts the image into an x by y grid and fills frames row by row.
	 */
	public static void getFileBitmap(String name, Bitmap[] frames, int x, int y) {
		Bitmap bmp = getFileBitmap(name);
		// Pixels left over when the size does not divide evenly are dropped, and frames needs at
		// least x*y slots. On a 400 by 200 sheet with x=4 and y=2, each frame is 100 by 100, and
		// frame 5 is cut at column 1, row 1, that is at (100, 100).
		int w = bmp.getWidth() / x, h = bmp.getHeight() / y;
		for (int i = 0; i < x * y; i++)
			frames[i] = Bitmap.createBitmap(bmp, i % x * w, i / x * h, w, h);
		ArbGlobalGame.freeBitmap(bmp);
	}

	/**
	 * Grows the rect by dx and dy on each side; negative values shrink it.
	 */
	public static void inflateRect(Rect rect, int dx, int dy) {
		// For example Rect(10, 10, 50, 30) with dx=5 and dy=2 becomes (5, 8, 55, 32).
		rect.inset(-dx, -dy);
	}

	public static void inflateRect(Rect rect, int d) {
		inflateRect(rect, d, d);
	}

	/**
	 * Draws the text dark and centred in the rect, sized so that the given lines fill its height.
	 */
	public static void drawText(Canvas canvas, Rect rect, String text, int lines) {
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.rgb(30, 30, 30));
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(rect.height() / (float) lines);
		// ascent is negative, so moving the baseline down by minus half of (ascent + descent) puts
		// the middle of the glyphs on the rect's centre.
		canvas.drawText(text, rect.exactCenterX(),
				rect.exactCenterY() - (paint.ascent() + paint.descent()) / 2, paint);
	}
}

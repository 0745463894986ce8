/*
 * Holds one level's screen. On the level thread, beforeLevelThread paints a fresh background. On
 * every frame, drawLevel copies that background into the shared frame bitmap, over the last frame.
 * showNextLevel and showFaildLevel hand level changes to the manager, and destroy stops the frames
 * and frees the background.
 */
package com.mhm.arbgameengine;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import java.util.Random;

/**
 * Base of a game's screen: the level's background and the hooks that the engine calls.
 */
public class ArbAnimationGame {
	/**
	 * Play area under the banner; ArbViewGame sets it again on every size change.
	 */
	public Rect rectMain;
	public Random random = new Random();
	public boolean isStartMath = false;
	private Bitmap bmpBackground;

	public void startMath() {
		isStartMath = true;
	}

	/**
	 * Runs on the level thread and needs bmpDraw, since the new background is sized to it; the new
	 * bitmap is fully painted before it is stored in bmpBackground.
	 */
	public void beforeLevelThread(int level, boolean replay) {
		try {
			Bitmap bmp = Bitmap.createBitmap(ArbGlobalGame.bmpDraw.getWidth(),
					ArbGlobalGame.bmpDraw.getHeight(), Bitmap.Config.ARGB_8888);
			setLevelBackground(new Canvas(bmp), level);
			ArbGlobalGame.freeBitmap(bmpBackground);
			bmpBackground = bmp;
		} catch (Exception ex) {
			ArbGlobalGame.Error("103", ex);
		}
	}

	public void afterLevelThread(int level, boolean replay) {
	}

	public void setLevelBackground(Canvas canvas, int level) {
		canvas.drawColor(Color.rgb(30, 50, 80));
	}

	/**
	 * Starts the frame from the level's background.
	 */
	public void drawLevel() {
		try {
			new Canvas(ArbGlobalGame.bmpDraw).drawBitmap(bmpBackground, 0, 0, null);
		} catch (Exception ex) {
			ArbGlobalGame.Error("104", ex);
		}
	}

	// A level is changed only while it plays, so that a level being set up is not changed again.
	public void showNextLevel() {
		if (ArbGlobalGame.isAnimation)
			ArbGlobalGame.mag.showLevel(ArbGlobalGame.levelIndex + 1);
	}

	/**
	 * Asks for the same index again, which the manager then marks as a replay.
	 */
	public void showFaildLevel() {
		if (ArbGlobalGame.isAnimation)
			ArbGlobalGame.mag.showLevel(ArbGlobalGame.levelIndex);
	}

	public void onUpEvent(float x, float y) {
	}

	public void destroy() {
		ArbGlobalGame.isAnimation = false;
		ArbGlobalGame.freeBitmap(bmpBackground);
		bmpBackground = null;
	}
}

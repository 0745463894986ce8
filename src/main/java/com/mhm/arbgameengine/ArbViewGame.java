/*
 * The game's display. Each size change makes a new frame bitmap and play area and restarts the
 * current level. Each draw lets the animation paint into the frame bitmap and then copies that
 * bitmap to the screen, and touch-ups go to the animation.
 */
package com.mhm.arbgameengine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

public abstract class ArbViewGame extends View {

	public ArbViewGame(Context context) {
		super(context);
		// This runs before the subclass's field initialisers, so startViewGame must not rely on
		// them.
		startViewGame(context);
	}

	/**
	 * Makes the game's manager and animation.
	 */
	public abstract void startViewGame(Context context);

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		try {
			ArbGlobalGame.bmpDraw = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			// The top eighth is left for the banner.
			ArbGlobalGame.animation.rectMain = new Rect(0, h / 8, w, h);
			// A later size change keeps the animation's first setup and only restarts the level.
			if (!ArbGlobalGame.animation.isStartMath)
				ArbGlobalGame.animation.startMath();
			ArbGlobalGame.mag.showLevel(ArbGlobalGame.levelIndex);
		} catch (Exception ex) {
			ArbGlobalGame.Error("101", ex);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		try {
			// While paused or between levels, the last frame is shown again unchanged.
			if (ArbGlobalGame.isAnimation && !ArbGlobalGame.isPause)
				ArbGlobalGame.animation.drawLevel();
			canvas.drawBitmap(ArbGlobalGame.bmpDraw, 0, 0, null);
		} catch (Exception ex) {
			ArbGlobalGame.Error("102", ex);
		}
		// Scheduled even after an error, so frames keep coming every refreshRate ms.
		postInvalidateDelayed(ArbGlobalGame.refreshRate);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (ArbTypeGame.typeKeyboard == ArbTypeGame.TypeKeyboard.TouchMove
				&& event.getAction() == MotionEvent.ACTION_UP)
			ArbGlobalGame.animation.onUpEvent(event.getX(), event.getY());
		// Consuming ACTION_DOWN too keeps the gesture on this view, so that its ACTION_UP arrives.
		return true;
	}
}

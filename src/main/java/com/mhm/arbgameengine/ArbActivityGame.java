/*
 * Base activity of a game: onCreate publishes itself as ArbGlobalGame.act, locks landscape when
 * the screen type asks for it, then lets the subclass build its view, and onDestroy stops the
 * animation.
 */
package com.mhm.arbgameengine;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

public abstract class ArbActivityGame extends Activity {

	/**
	 * Sets the game's view.
	 */
	public abstract void startActivityGame();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before startActivityGame so that the view built there can already reach the
		// activity.
		ArbGlobalGame.act = this;
		if (ArbTypeGame.screenType == ArbTypeGame.ScreenType.Horizontal)
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		startActivityGame();
	}

	@Override
	protected void onDestroy() {
		ArbGlobalGame.animation.destroy();
		super.onDestroy();
	}
}

/*
 * Starts levels: showLevel stops the frames, records the index, and runs the animation's two level
 * hooks in order on a new thread.
 */
package com.mhm.arbgameengine;

import android.content.Context;

public class ArbManagerGame {
	private int levelShown = 0;

	public ArbManagerGame(Context context) {
	}

	/**
	 * Stops the frames and sets the level up on a level thread; the level's afterLevelThread
	 * starts the frames again.
	 */
	public void showLevel(final int index) {
		ArbGlobalGame.isAnimation = false;
		ArbGlobalGame.levelIndex = index;
		// Replay is true only when the same index is shown twice in a row; levelShown starts at 0,
		// so the first level shown is never a replay.
		final boolean replay = index == levelShown;
		levelShown = index;
		new Thread(new Runnable() {
			public void run() {
				ArbGlobalGame.animation.beforeLevelThread(index, replay);
				ArbGlobalGame.animation.afterLevelThread(index, replay);
			}
		}, "level").start();
	}
}

/*
 * Shared state that links the engine's parts. The activity, manager, animation and frame bitmap
 * are set during startup and then read from the UI and level threads, while message collects a
 * text log that the tests read back.
 */
package com.mhm.arbgameengine;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.Log;
import android.widget.Toast;

/**
 * The engine's shared state, all static; a game's Global extends it.
 */
public class ArbGlobalGame {
	public static Activity act;
	public static ArbManagerGame mag;
	public static ArbAnimationGame animation;
	public static Bitmap bmpDraw;
	public static String message = "";
	/**
	 * Static, so the level carries over when a new activity is created in the same process.
	 */
	public static int levelIndex = 1;
	/**
	 * Milliseconds between redraws; 50 gives about 20 frames per second.
	 */
	public static int refreshRate = 50;
	public static boolean isPause = false;
	public static boolean isAnimation = false;

	/**
	 * Synchronized so that concurrent appends from different threads do not lose text.
	 */
	public static synchronized void AddMessage(String text) {
		message += text + "\n";
	}

	public static void AddProcessor(String processor, String name) {
		AddMessage(processor + ": " + name);
	}

	public static void addMesDestroy(String name) {
		AddProcessor("Destroy", name);
	}

	/**
	 * Only logs; the caller carries on after its catch.
	 */
	public static void Error(String code, Exception ex) {
		Log.e("ArbGameEngine", "Error " + code, ex);
	}

	/**
	 * Shows a toast on the UI thread; any thread may call it.
	 */
	public static void ShowMessageThreed(final String text) {
		act.runOnUiThread(new Runnable() {
			public void run() {
				Toast.makeText(act, text, Toast.LENGTH_SHORT).show();
			}
		});
	}

	public static boolean checkRect(Rect rect, float x, float y) {
		return rect.contains((int) x, (int) y);
	}

	public static void freeBitmap(Bitmap bmp) {
		if (bmp != null)
			bmp.recycle();
	}
}

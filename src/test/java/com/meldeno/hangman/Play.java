/*
 * Drives the game under Robolectric in place of the display and the finger. view waits for the
 * level and finds the game's view. touch sends a down and an up at a letter's key. frames draws on
 * an offscreen canvas while moving the main looper on by refreshRate each time. HangmanTest uses
 * these helpers, and the play test types a list of letters and prints the toasts and the log.
 */
package com.meldeno.hangman;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Starts Main under Robolectric and touches the keys of -Dletters, standing in for the display:
 * mvn -q test -Dtest=Play -Dletters=etaoinshr
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class Play {

	@Test
	public void play() throws Exception {
		View view = view(Robolectric.buildActivity(Main.class).setup().get());
		for (char letter : System.getProperty("letters", "etaoinshr").toCharArray()) {
			touch(view, letter);
			frames(view, 1000);
		}
		System.out.println(ShadowToast.shownToastCount() + " toasts, the last: " + ShadowToast.getTextOfLatestToast());
		System.out.print(Global.message);
	}

	/** The game's view, once its level is up. */
	static View view(Activity act) throws Exception {
		waitLevel();
		return ((ViewGroup) act.findViewById(android.R.id.content)).getChildAt(0);
	}

	/** Waits for the level thread, then runs what it posted to the main looper. */
	static void waitLevel() throws Exception {
		// Polls at most 500 times, 10 ms apart, about 5 s in all, then runs the tasks queued on
		// the main looper, such as toasts posted through runOnUiThread.
		for (int i = 0; i < 500 && !Global.isAnimation; i++)
			Thread.sleep(10);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Touches the centre of the letter's key, laid out as Animation.startMath lays it out. */
	static void touch(View view, char letter) {
		Rect keys = new Rect(Global.animation.rectMain);
		// The keys take the right half of the play area, inset on each side by a 25th of its width
		// and height.
		keys.left = keys.right - keys.width() / 2;
		keys.inset(keys.width() / 25, keys.height() / 25);
		// Letters a to l sit in two rows of 6 and m to z in two rows of 7. For an 800 by 480 view,
		// rectMain is (0, 60, 800, 480) and keys become (416, 76, 784, 464). For n, i is 13, row
		// 2, col 1 and w 52, so x = 416 + 52 + 26 = 494 and y = 76 + 194 + 48.5 = 318.5.
		int i = letter - 'a', row = i < 12 ? i / 6 : 2 + (i - 12) / 7;
		int col = i < 12 ? i % 6 : (i - 12) % 7, w = keys.width() / (i < 12 ? 6 : 7);
		float x = keys.left + col * w + w / 2f, y = keys.top + row * (keys.height() / 4) + keys.height() / 8f;
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
	}

	/** Draws a frame every Global.refreshRate ms for ms, as the display would. */
	static void frames(View view, int ms) throws Exception {
		Canvas canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
		for (int t = 0; t < ms; t += Global.refreshRate) {
			waitLevel();
			view.draw(canvas);
			// Moving the paused looper's clock on lets the redraw that onDraw posted with
			// postInvalidateDelayed run.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Global.refreshRate));
		}
	}
}

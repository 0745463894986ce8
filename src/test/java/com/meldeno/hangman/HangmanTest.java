/*
 * Robolectric tests of the hangman game in landscape. Each test starts Main and waits for its
 * level thread. It then reads the word and the misses from the text log in Global.message, and
 * reads the revealed cells through reflection on the animation. Keys are touched through
 * Play.touch and frames are driven by Play.frames. The tests cover hints, guesses, misses, level
 * changes, restart after destroy, package-based settings and word length per level. Global keeps
 * static state across tests, so reset first puts the level back to 1.
 */
package com.meldeno.hangman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.view.View;

import com.mhm.arbgameengine.ArbTypeGame.TypeDeveloper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class HangmanTest {

	@Before
	public void reset() {
		Global.levelIndex = 1;
	}

	private static View start() throws Exception {
		return Play.view(Robolectric.buildActivity(Main.class).setup().get());
	}

	/** The word of the level shown last. */
	private static String word() {
		// Takes the text after the last "word: " up to the next newline; for a log ending in
		// "word: PLANETS\n1\n" this gives PLANETS.
		String[] words = Global.message.split("word: ");
		return words[words.length - 1].split("\n")[0];
	}

	/** The skip-th letter, from a, that is not in the word. */
	private static char missing(String word, int skip) {
		// The word is compared in upper case; for BANANAS, skip 0 gives c and skip 1 gives d,
		// since a and b are in the word.
		for (char c = 'a';; c++)
			if (word.indexOf(Character.toUpperCase(c)) < 0 && skip-- == 0)
				return c;
	}

	private static Object field(Object owner, String name) throws Exception {
		// getDeclaredField looks only at the object's own class, so the field must be declared
		// there and not in a superclass.
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	/** Whether the word's cell at index is revealed. */
	private static boolean shown(int index) throws Exception {
		return (Boolean) field(((Object[]) field(Global.animation, "cellPoint"))[index], "isView");
	}

	@Test
	public void startShowsLevelOneWithALongWordFromTheListAsAHint() throws Exception {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		Play.view(main);
		String list = new Scanner(main.getResources().openRawResource(R.raw.words)).useDelimiter("\\A").next();
		assertEquals(1, Global.levelIndex);
		assertTrue(word().length() > 6);
		assertTrue(Arrays.asList(list.split("\n")).contains(word().toLowerCase()));
		assertEquals(word(), ShadowToast.getTextOfLatestToast());
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, main.getRequestedOrientation());
	}

	@Test
	public void aGuessRevealsItsLetterAndAMissMovesTheFigureOnce() throws Exception {
		View view = start();
		String word = word(), message = Global.message;
		// Picks the first letter from the third position on that differs from the first two
		// letters; for PICTURE this is C. The first two letters are expected to be revealed
		// already at level 1.
		char hit = word.substring(2).replace(word.substring(0, 1), "").replace(word.substring(1, 2), "").charAt(0);
		Play.touch(view, Character.toLowerCase(hit));
		// A hit adds nothing to the log.
		assertEquals(message, Global.message);
		for (int i = 0; i < word.length(); i++)
			assertEquals(word.charAt(i) == hit || word.charAt(i) == word.charAt(0) || word.charAt(i) == word.charAt(1), shown(i));
		Play.touch(view, missing(word, 0));
		// A miss is expected to append its count, here 1.
		assertEquals(message + "1\n", Global.message);
		Play.touch(view, missing(word, 0));
		// Neither a repeated miss nor a touch at (1, 1), outside the keys, may add to the log.
		Global.animation.onUpEvent(1, 1);
		assertEquals(message + "1\n", Global.message);
	}

	@Test
	public void revealingEveryLetterBringsTheNextLevelOnce() throws Exception {
		View view = start();
		String word = word();
		for (char letter : word.toLowerCase().toCharArray())
			Play.touch(view, letter);
		// 1000 ms at 50 ms per frame draws 20 frames, so this checks that the next level is shown
		// once and not on every frame.
		Play.frames(view, 1000);
		assertEquals(2, Global.levelIndex);
		assertEquals(2, Global.message.split("word: ").length - 1);
	}

	@Test
	public void theEighthMissReplaysTheLevelFromTheFirstStage() throws Exception {
		View view = start();
		String word = word();
		for (int i = 0; i < 8; i++)
			Play.touch(view, missing(word, i));
		Play.waitLevel();
		assertEquals(1, Global.levelIndex);
		assertEquals(2, Global.message.split("word: ").length - 1);
		char again = missing(word, 0);
		// The replayed word may differ, so the letter is chosen to miss both the old and the new
		// word; the log should then show the count restarted at 1.
		for (int i = 1; word().indexOf(Character.toUpperCase(again)) >= 0; i++)
			again = missing(word, i);
		String message = Global.message;
		Play.touch(view, again);
		assertEquals(message + "1\n", Global.message);
	}

	@Test
	public void hintsRevealTheFirstLetterUpToLevelTwentyAndNothingAbove() throws Exception {
		Global.levelIndex = 15;
		start();
		for (int i = 0; i < word().length(); i++)
			assertEquals(word().charAt(i) == word().charAt(0), shown(i));
		// At level 15 the word is not expected as a toast, unlike at level 1.
		assertEquals(0, ShadowToast.shownToastCount());
		Global.levelIndex = 21;
		start();
		for (int i = 0; i < word().length(); i++)
			assertFalse(shown(i));
	}

	@Test
	public void aNewMainGoesOnAtTheSameLevelAfterTheOldOneFreedItsBitmaps() throws Exception {
		Global.levelIndex = 12;
		ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup();
		Play.view(controller.get());
		Object animation = Global.animation;
		// Keeps one frame of the figure bitmaps from before the destroy, to check afterwards that
		// it was recycled.
		Bitmap frame = ((Bitmap[][]) field(animation, "bmpHangman"))[7][3];
		controller.destroy();
		assertTrue(frame.isRecycled());
		// Global.animation is still the old animation here; start() must then replace it.
		assertFalse(Global.animation.isStartMath);
		start();
		assertNotSame(animation, Global.animation);
		// levelIndex is static, so the new activity resumes at 12.
		assertEquals(12, Global.levelIndex);
		assertTrue(word().length() >= 6);
	}

	@Test
	public void settingsFollowThePackage() throws Exception {
		start();
		assertEquals("YOUR_ADMOB_BANNER_ID_1", TypeGame.adsID);
		assertEquals(TypeDeveloper.GoldenGames, TypeGame.typeDeveloper);
		assertEquals("hangman", TypeGame.pathFile);
		assertEquals(50, Global.refreshRate);
		// An anonymous Main that only changes the package name that startSetting is given.
		TypeGame.startSetting(new Main() {
			public String getPackageName() {
				return "com.dreamgames.hangman";
			}
		});
		assertEquals("YOUR_ADMOB_INTERSTITIAL_ID_2", TypeGame.adsInterstitialID);
		assertEquals(TypeDeveloper.DreamGames, TypeGame.typeDeveloper);
		TypeGame.startSetting(new Main() {
			public String getPackageName() {
				return "com.other.hangman";
			}
		});
		assertEquals("YOUR_ADMOB_BANNER_ID_2", TypeGame.adsID);
	}

	@Test
	public void wordLengthsFollowTheLevel() throws Exception {
		start();
		// Each level is shown 30 times and only the shortest word is kept; each index of shortest
		// matches the same index of levels.
		int[] shortest = { 99, 99, 99 }, levels = { 1, 10, 50 };
		for (int l = 0; l < levels.length; l++)
			for (int i = 0; i < 30; i++) {
				Global.mag.showLevel(levels[l]);
				Play.waitLevel();
				shortest[l] = Math.min(shortest[l], word().length());
			}
		assertEquals(7, shortest[0]);
		assertEquals(6, shortest[1]);
		assertTrue(shortest[2] < 5);
	}
}

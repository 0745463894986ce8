/*
 * Runs a hangman round on the engine's animation loop. A word list is read from a raw resource, a
 * random word that meets the level's minimum length is laid out as hidden slots, and an on-screen
 * A–Z keyboard takes guesses. Touching an available key hides that key and reveals every matching
 * slot. A miss moves the hangman to the next of its eight stage images, and a miss on the last
 * stage fails the level. Revealed slots pulse for ten draws, and the level is passed when a pulse
 * ends with every slot shown. startMath must run first, since it builds the layout rectangles,
 * keys and images that the other methods read.
 */
package com.meldeno.hangman;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.mhm.arbgameengine.ArbAnimationGame;
import com.mhm.arbgameengine.ArbDrawGame;
import com.mhm.arbgameengine.ArbGlobalGame;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class Animation extends ArbAnimationGame {
	private Bitmap bmpHangman[][], bmpBackChar, bmpBackCharAnim;
	private Rect rectHangman, rectPoint, rectCharacter;
	private CellChar[] cellChar, cellPoint;
	/**
	 * Current hangman stage, used as the row of bmpHangman. It is 0 at the start of each word and
	 * goes up by one per miss, to at most 7.
	 */
	private int indexHangman = 0;
	private String[] character = { "a", "b", "c", "d", "e", "f", "g", "h",
			"i", "j", "k", "l", "m", "n", "o", "p", "q", "r", "s", "t", "u",
			"v", "w", "x", "y", "z" };
	private int countWord = 0;
	/**
	 * Filled by loadWord. Only the first countWord entries are valid.
	 */
	private String[] fieldWord = new String[100000];
	private Bitmap bmpAds;
	private Rect rectAds;

	/**
	 * Reads one word per line from the raw words resource, upper-cased and trimmed. countWord is
	 * set only after the whole file has been read, so an exception leaves it unchanged.
	 */
	private void loadWord() {
		try {
			String strReceiveLine;
			int row = -1;
			InputStream inputStream = Global.act.getResources().openRawResource(
					R.raw.words);
			BufferedReader bufferedReader = new BufferedReader(
					new InputStreamReader(inputStream));
			while ((strReceiveLine = bufferedReader.readLine()) != null) {
				row++;
				fieldWord[row] = strReceiveLine.toUpperCase().trim();
			}
			// holds the number of words read
			countWord = row + 1;
			bufferedReader.close();
			inputStream.close();
		} catch (Exception ex) {

		}
	}

	public void startMath() {
		try {
			Global.message = "";
			bmpBackChar = ArbDrawGame.getFileBitmap("back_char");
			bmpBackCharAnim = ArbDrawGame.getFileBitmap("back_char_anim");
			bmpAds = ArbDrawGame.getFileBitmap("top_ads");
			// The ad strip spans the full width above rectMain. The hangman gets the left half of
			// rectMain without its bottom fifth, the word slots get that bottom fifth, and the
			// keyboard gets the right half.
			rectAds = new Rect(0, 0, rectMain.width(), rectMain.top);
			rectHangman = new Rect(rectMain);
			rectHangman.right = rectMain.right - rectMain.width() / 2;
			rectHangman.bottom -= rectHangman.height() / 5;
			rectHangman.top = rectMain.top;
			rectPoint = new Rect(rectMain);
			rectPoint.right = rectHangman.right;
			rectPoint.top = rectHangman.bottom;
			rectCharacter = new Rect(rectMain);
			rectCharacter.left = rectHangman.right;
			rectCharacter.top = rectMain.top;
			ArbDrawGame.inflateRect(rectCharacter, rectCharacter.width() / -25,
					rectCharacter.height() / -25);

			// load character array
			cellChar = new CellChar[character.length];
			int x = rectCharacter.left, y = rectCharacter.top;
			int w = rectCharacter.width() / 6, h = rectCharacter.height() / 4;
			for (int i = 0; i < cellChar.length; i++) {
				cellChar[i] = new CellChar();
				cellChar[i].rect = new Rect(x, y, x + w, y + h);
				cellChar[i].word = character[i].toUpperCase();
				x += w;
				// Rows wrap after indices 5, 11, 18 and 25, giving rows of 6, 6, 7 and 7 keys
				// (A-F, G-L, M-S, T-Z). From index 12 on, each key is a seventh of the width
				// instead of a sixth, so the two longer rows also fill the width.
				if (i == 5 || i == 11 || i == 18 || i == 25) {
					x = rectCharacter.left;
					y += h;
					if (i == 11)
						w = rectCharacter.width() / 7;
				}
				cellChar[i].rectWord = new Rect(cellChar[i].rect);
				ArbDrawGame.inflateRect(cellChar[i].rectWord,
						cellChar[i].rectWord.width() / -5,
						cellChar[i].rectWord.height() / -5);
			}
			// Each of the eight stages gets four frames, loaded from the files hangman_00 to
			// hangman_07.
			bmpHangman = new Bitmap[8][4];
			for (int i = 0; i < bmpHangman.length; i++)
				ArbDrawGame.getFileBitmap("hangman_0" + i,
						bmpHangman[i], 2, 2);
			loadWord();
			super.startMath();
		} catch (Exception ex) {
			Global.Error(Meg.Error002, ex);
		}
	}

	private int indexAnimHangman = 0;
	private int indexAnimSleep = 0;

	private void drawHangman(Canvas canvas) {
		try {
			// With a wait threshold of 1, the frame advances on every draw. After a reset, frames
			// 1, 2 and 3 are shown, and the last frame then stays.
			if (indexAnimHangman < bmpHangman[0].length - 1) {
				indexAnimSleep++;
				if (indexAnimSleep == 1) {
					indexAnimHangman++;
					indexAnimSleep = 0;
				}
			}
			canvas.drawBitmap(bmpHangman[indexHangman][indexAnimHangman],
					null, rectHangman, null);
		} catch (Exception ex) {
			Global.Error(Meg.Error008, ex);
		}
	}

	private void reloadPoint(String word) {
		try {
			Global.AddMessage("word: " + word);
			cellPoint = new CellChar[word.length()];
			// Each slot takes a word-length share of the width and half the height, starting a
			// quarter of the way down so the row sits centred. For example, width 400 and PLANET
			// give six 66-pixel slots with 4 pixels left over.
			int x = rectPoint.left, y = rectPoint.top + rectPoint.height() / 2 / 2;
			int w = rectPoint.width() / word.length(), h = rectPoint.height() / 2;
			for (int i = 0; i < cellPoint.length; i++) {
				cellPoint[i] = new CellChar();
				cellPoint[i].rect = new Rect(x, y, x + w, y + h);
				cellPoint[i].isView = false;
				cellPoint[i].word = word.substring(i, i + 1).toUpperCase();
				x += w;
				cellPoint[i].rectWord = new Rect(cellPoint[i].rect);
				ArbDrawGame.inflateRect(cellPoint[i].rectWord,
						cellPoint[i].rectWord.width() / -5,
						cellPoint[i].rectWord.height() / -5);
			}
			// Up to level 10, the word is shown as a message and its second letter is revealed.
			// Every level up to 20 also reveals the first letter.
			if (Global.levelIndex <= 10) {
				Global.ShowMessageThreed(word);
				searchWordPoint(1);
			}
			if (Global.levelIndex <= 20)
				searchWordPoint(0);
		} catch (Exception ex) {
			Global.Error(Meg.Error008, ex);
		}
	}

	private void randomWord(int level) {
		boolean isEnable = true;
		// Each new word resets the stage and makes all 26 keys available again.
		indexHangman = 0;
		for (int i = 0; i < cellChar.length; i++)
			cellChar[i].isView = true;
		while (isEnable) {
			int rand = random.nextInt(countWord);
			String word = fieldWord[rand];
			// The minimum word length drops as the level rises: 7 below level 10, then 6, 5, 4 and
			// 3 from levels 10, 20, 30 and 40, and 2 from level 50. At level 25, HOUSE is accepted
			// and CAT causes another draw.
			if (word.length() > 6) {
				isEnable = false;
			} else if (word.length() >= 6 && level >= 10) {
				isEnable = false;
			} else if (word.length() >= 5 && level >= 20) {
				isEnable = false;
			} else if (word.length() >= 4 && level >= 30) {
				isEnable = false;
			} else if (word.length() >= 3 && level >= 40) {
				isEnable = false;
			} else if (word.length() >= 2 && level >= 50) {
				isEnable = false;
			}
			if (!isEnable) {
				reloadPoint(word);
			}
		}
	}

	public void beforeLevelThread(int level, boolean replay) {
		super.beforeLevelThread(level, replay);
		try {
			randomWord(level);
		} catch (Exception ex) {
			Global.Error(Meg.Error004, ex);
		}
	}

	public void afterLevelThread(int level, boolean replay) {
		super.afterLevelThread(level, replay);
		try {
			Global.isPause = false;
			Global.isAnimation = true;
		} catch (Exception ex) {
			Global.Error(Meg.Error005, ex);
		}
	}

	private void drawPoint(Canvas canvas) {
		try {
			for (int i = 0; i < cellPoint.length; i++) {
				// Hidden slots show only the blank tile, so the letter stays secret.
				if (cellPoint[i].word.equals("") || !cellPoint[i].isView)
					canvas.drawBitmap(bmpBackChar, null, cellPoint[i].rect,
							null);
				else {
					Rect rect = new Rect(cellPoint[i].rect);
					// anima counts down by one per draw from 10, and the tile is inflated by anima
					// times a fiftieth of its width. For example, 9*60/50 = 10 pixels on a
					// 60-pixel slot, easing back to normal size.
					if (cellPoint[i].anima > 0) {
						cellPoint[i].anima--;
						ArbDrawGame.inflateRect(rect, cellPoint[i].anima
								* rect.width() / 50);
						canvas.drawBitmap(bmpBackCharAnim, null, rect, null);
						// A win is checked only when a reveal pulse ends, so the last letter's
						// pulse finishes before the next level is shown.
						if (cellPoint[i].anima == 0)
							checkWin();
					} else {
						canvas.drawBitmap(bmpBackChar, null, rect, null);
					}
					ArbDrawGame.drawText(canvas, cellPoint[i].rectWord,
							cellPoint[i].word, 1);
				}
			}
		} catch (Exception ex) {
			Global.Error(Meg.Error008, ex);
		}
	}

	private void drawCharacter(Canvas canvas) {
		try {
			for (int i = 0; i < cellChar.length; i++) {
				if (cellChar[i].isView) {
					canvas.drawBitmap(bmpBackChar, null, cellChar[i].rect, null);
					ArbDrawGame.drawText(canvas, cellChar[i].rectWord,
							cellChar[i].word, 1);
				}
			}
		} catch (Exception ex) {
			Global.Error(Meg.Error008, ex);
		}
	}

	public void setLevelBackground(Canvas canvas, int level) {
		super.setLevelBackground(canvas, level);
		try {
			canvas.drawBitmap(bmpAds, null, rectAds, null);
		} catch (Exception ex) {
			Global.Error(Meg.Error008, ex);
		}
	}

	public void drawLevel() {
		super.drawLevel();
		// Draws onto the shared Global.bmpDraw in this order, so the word slots are drawn last,
		// over the rest.
		Canvas canvas = new Canvas(Global.bmpDraw);
		try {
			drawHangman(canvas);
			drawCharacter(canvas);
			drawPoint(canvas);
		} catch (Exception ex) {
			Global.Error(Meg.Error009, ex);
		}
	}

	/**
	 * Hint reveal of the letter at index: it removes that letter's key from the keyboard and
	 * reveals every slot holding the letter. cellPoint must already hold more than index letters.
	 */
	private boolean searchWordPoint(int index) {
		for (int i = 0; i < cellChar.length; i++) {
			if (cellChar[i].word.equals(cellPoint[index].word))
				cellChar[i].isView = false;
		}
		cellPoint[index].isView = true;
		return searchWordPoint(cellPoint[index].word);
	}

	/**
	 * Reveals every slot holding the letter and starts its ten-draw pulse. Returns true when no
	 * slot matched, which is a miss. For LETTER and T, slots 2 and 3 are revealed and false is
	 * returned.
	 */
	private boolean searchWordPoint(String word) {
		boolean isLoser = true;
		for (int i = 0; i < cellPoint.length; i++) {
			if (cellPoint[i].word.equals(word)) {
				cellPoint[i].isView = true;
				cellPoint[i].anima = 10;
				isLoser = false;
			}
		}
		return isLoser;
	}

	public void onUpEvent(float x, float y) {
		super.onUpEvent(x, y);
		boolean isClick = false, isLoser = true;
		for (int i = 0; i < cellChar.length; i++) {
			// Only keys still shown react, so touching a used letter costs nothing.
			if (cellChar[i].isView && Global.checkRect(cellChar[i].rect, x, y)) {
				isClick = true;
				cellChar[i].isView = false;
				if (!searchWordPoint(cellChar[i].word))
					isLoser = false;
			}
		}
		if (isClick && isLoser) {
			// There are eight stages, 0 to 7. The first seven misses each advance the stage and
			// restart its frame animation, and the eighth miss fails the level.
			if (indexHangman < bmpHangman.length - 1) {
				indexHangman++;
				indexAnimHangman = 0;
				indexAnimSleep = 0;
			} else {
				showFaildLevel();
			}
			Global.AddMessage(Integer.toString(indexHangman));
		}
	}

	private void checkWin() {
		boolean isWin = true;
		for (int i = 0; i < cellPoint.length; i++) {
			if (!cellPoint[i].isView)
				isWin = false;
		}
		if (isWin)
			showNextLevel();
	}

	public void destroy() {
		super.destroy();
		Global.AddProcessor("Destroy", "Animation");
		try {
			// Frees and drops every hangman frame, then the tile images, reporting each image name
			// through addMesDestroy.
			for (int i = 0; i < bmpHangman.length; i++) {
				for (int t = 0; t < bmpHangman[0].length; t++) {
					Global.freeBitmap(bmpHangman[i][t]);
					bmpHangman[i][t] = null;
				}
				ArbGlobalGame.addMesDestroy("hangman_0" + i);
			}
			bmpHangman = null;
			bmpBackChar = null;
			ArbGlobalGame.addMesDestroy("back_char");
			bmpBackCharAnim = null;
			ArbGlobalGame.addMesDestroy("back_char_anim");
			isStartMath = false;
		} catch (Exception ex) {
			Global.Error(Meg.Error020, ex);
		}
	}

	/**
	 * One tile, used both for keyboard keys and for word slots. word is its single upper-case
	 * letter, isView means still available for a key or revealed for a slot, and anima counts the
	 * remaining pulse draws.
	 */
	private class CellChar {
		boolean isView = true;
		Rect rect, rectWord;
		int anima = 0;
		String word = "";
	}
}

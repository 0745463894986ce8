/*
 * Sets the engine's static game settings before the activity is created. The ad unit IDs and the
 * developer type depend on which of two package names is running; for any other package they keep
 * their prior values.
 */
package com.meldeno.hangman;

import com.mhm.arbgameengine.ArbActivityGame;
import com.mhm.arbgameengine.ArbTypeGame;

public class TypeGame extends ArbTypeGame {
	public static void startSetting(ArbActivityGame act) {
		String packageName = act.getPackageName();
		if (packageName.equals("com.meldeno.hangman")) {
			adsID = "YOUR_ADMOB_BANNER_ID_1";
			adsInterstitialID = "YOUR_ADMOB_INTERSTITIAL_ID_1";
			typeDeveloper = TypeDeveloper.GoldenGames;
		} else if (packageName.equals("com.dreamgames.hangman")) {
			adsID = "YOUR_ADMOB_BANNER_ID_2";
			adsInterstitialID = "YOUR_ADMOB_INTERSTITIAL_ID_2";
			typeDeveloper = TypeDeveloper.DreamGames;
		}
		// These settings apply to both packages: level count, refresh rate, touch-move input,
		// horizontal screen, file path, and score and time thresholds.
		pageCountlevel = 8;
		Global.refreshRate = 50;
		typeKeyboard = TypeKeyboard.TouchMove;
		pathFile = "hangman";
		screenType = ScreenType.Horizontal;
		scoreLevel3 = 2500;
		scoreLevel2 = 2000;
		timeLevel3 = 5000;
		timeLevel2 = 4000;
		adsTest(act);
	}
}

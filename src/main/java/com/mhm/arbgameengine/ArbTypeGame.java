/*
 * Engine settings kept in statics. The activity reads screenType to lock landscape, the view reads
 * typeKeyboard to route touches, getFileBitmap reads pathFile, and adsTest only logs the ad unit
 * ids.
 */
package com.mhm.arbgameengine;

import android.app.Activity;
import android.util.Log;

/**
 * The settings that a game sets in its startSetting.
 */
public class ArbTypeGame {
	public enum TypeDeveloper {
		GoldenGames, DreamGames
	}

	public enum TypeKeyboard {
		TouchMove
	}

	public enum ScreenType {
		Horizontal
	}

	/**
	 * All of these stay null until the game sets them.
	 */
	public static String adsID, adsInterstitialID, pathFile;
	public static TypeDeveloper typeDeveloper;
	public static TypeKeyboard typeKeyboard;
	public static ScreenType screenType;
	public static int pageCountlevel, scoreLevel3, scoreLevel2, timeLevel3, timeLevel2;

	/**
	 * Stand-in for the ad network, which is not part of this program: it serves no ad and only logs
	 * the units that the package set.
	 */
	public static void adsTest(Activity act) {
		Log.i("ArbGameEngine", act.getPackageName() + " ads stand-in, no ad served: banner "
				+ adsID + ", interstitial " + adsInterstitialID);
	}
}

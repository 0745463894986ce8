package com.meldeno.hangman;

import com.mhm.arbgameengine.ArbGlobalGame;

/**
 * Fields such as act, message and bmpDraw come from ArbGlobalGame.
 */
public class Global extends ArbGlobalGame {

	public Global() {
		// your global variable declare here
	}

}

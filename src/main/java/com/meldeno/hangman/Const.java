package com.meldeno.hangman;

import com.mhm.arbgameengine.ArbConstGame;

/**
 * Game-specific constants go here; engine constants come from ArbConstGame.
 */
public class Const extends ArbConstGame {
	
	public Const() {
		// If you need, make your constants here.
	}
}

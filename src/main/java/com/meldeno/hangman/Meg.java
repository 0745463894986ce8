/*
 * Error codes passed with exceptions to Global.Error. In Animation, 002 marks setup, 004 and 005
 * the level hooks, 008 drawing and word layout, 009 the frame draw, and 020 teardown.
 */
package com.meldeno.hangman;

import com.mhm.arbgameengine.ArbMessageGame;

public class Meg extends ArbMessageGame {

	public Meg() {
		// if you need any message in your game. make you want
	}

	public static final String Error000 = "000";
	public static final String Error002 = "002";
	public static final String Error004 = "004";
	public static final String Error005 = "005";
	public static final String Error008 = "008";
	public static final String Error009 = "009";
	public static final String Error010 = "010";
	public static final String Error011 = "011";
	public static final String Error012 = "012";
	public static final String Error013 = "013";
	public static final String Error014 = "014";
	public static final String Error020 = "020";

}

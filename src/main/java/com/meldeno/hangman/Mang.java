/*
 * Game manager that adds nothing to the engine's own; showLevel only forwards to the base class.
 */
package com.meldeno.hangman;

import android.content.Context;

import com.mhm.arbgameengine.ArbManagerGame;

public class Mang extends ArbManagerGame {

	public Mang(Context context) {
		super(context);
	}

	public void showLevel(int index) {
		super.showLevel(index);
	}

}

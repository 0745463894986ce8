/*
 * Activity entry point: TypeGame.startSetting configures the engine before the base onCreate, and
 * startActivityGame sets a ViewGame as the content.
 */
package com.meldeno.hangman;

import android.os.Bundle;

import com.mhm.arbgameengine.ArbActivityGame;

public class Main extends ArbActivityGame {
	@Override
	public void startActivityGame() {
		setContentView(new ViewGame(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		TypeGame.startSetting(this);
		super.onCreate(savedInstanceState);
	}
}

/*
 * Game view whose startViewGame hook stores a new Mang manager and a new Animation in Global.
 */
package com.meldeno.hangman;

import android.content.Context;

import com.mhm.arbgameengine.ArbViewGame;

public class ViewGame extends ArbViewGame {

	public ViewGame(Context context) {
		super(context);
	}

	@Override
	public void startViewGame(Context context) {
		Global.mag = new Mang(context);
		Global.animation = new Animation();
	}

}

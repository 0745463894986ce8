package com.mhm.arbgameengine;

/**
 * Base of a game's constants.
 */
public class ArbConstGame {
}

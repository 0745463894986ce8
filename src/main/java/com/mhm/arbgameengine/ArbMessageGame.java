package com.mhm.arbgameengine;

/**
 * Base of a game's messages and error codes.
 */
public class ArbMessageGame {
}

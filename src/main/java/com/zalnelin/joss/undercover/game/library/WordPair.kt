/*
 * Holds a round's civilian and undercover words. It is Serializable so it can be passed in intent
 * extras.
 */
package com.zalnelin.joss.undercover.game.library

import java.io.Serializable

class WordPair(val civilianWord: String, val undercoverWord: String) : Serializable

/*
 * For example, "  Ann " and "ANN" both become "ann", whatever the device language.
 */
package androidx

import java.util.Locale

/** A player name in the form names are compared in: trimmed, lower case. */
object NameNormalizer {
    fun normalize(name: String) = name.trim().lowercase(Locale.ROOT)
}

/*
 * Pairs a chord length in beats with its display label.
 */
package guitar.solo.sound

data class ChordDuration(val noBeats: Int, val name: String)

/*
 * Step tables for each scale: a leading 0 for the root, then the semitone gap to each next degree,
 * so running sums give each degree's offset from the root.
 */
package guitar.solo.scale

/**
 * Running sums are 0, 3, 5, 7, 10; the final step back up to the octave is never stored.
 */
val minorPentatonic = intArrayOf(0, 3, 2, 2, 3)
val MajorPentatonic = intArrayOf(0, 2, 2, 3, 2)
val bluesScale = intArrayOf(0, 3, 2, 1, 1, 3)
val dominantPentatonic = intArrayOf(0, 2, 2, 3, 3)
val majorBluesScale = intArrayOf(0, 2, 1, 1, 3, 2)

val ionian = intArrayOf(0, 2, 2, 1, 2, 2, 2)
val dorian = intArrayOf(0, 2, 1, 2, 2, 2, 1)
val phrygian = intArrayOf(0, 1, 2, 2, 2, 1, 2)
val phrygianDominant = intArrayOf(0, 1, 3, 1, 2, 1, 2)
val lydian = intArrayOf(0, 2, 2, 2, 1, 2, 2)
val lydianDominant = intArrayOf(0, 2, 2, 2, 1, 2, 1)
val mixolydian = intArrayOf(0, 2, 2, 1, 2, 2, 1)
val aeolian = intArrayOf(0, 2, 1, 2, 2, 1, 2)
val locrian = intArrayOf(0, 1, 2, 2, 1, 2, 2)
val melodicMinor = intArrayOf(0, 2, 1, 2, 2, 2, 2)
val harmonicMinor = intArrayOf(0, 2, 1, 2, 2, 1, 3)
val alteredScale = intArrayOf(0, 1, 2, 1, 2, 2, 2)
val diminishedWHScale = intArrayOf(0, 2, 1, 2, 1, 2, 1, 2)
val diminishedHWScale = intArrayOf(0, 1, 2, 1, 2, 1, 2, 1)
val wholeScale = intArrayOf(0, 2, 2, 2, 2, 2)
val yoPentatonic = intArrayOf(0, 2, 3, 2, 2)
val hinduPentatonic = intArrayOf(0, 4, 1, 2, 3)

/**
 * Empty, so a scale built from it has no steps at all.
 */
val noScale = intArrayOf()

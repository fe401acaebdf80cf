/*
 * Turns a name such as "C Dorian" into notes. The text before the first space is the root, and the
 * rest picks a step table from ScaleIntervals; both go to getNoteIntervals with the optional
 * subRoot.
 */
package guitar.solo.scale

import guitar.solo.guitar.getNoteIntervals
import guitar.solo.note.Note

data class Scale(
    var name: String,
) {
    fun getScaleNotes(subRoot: String? = null): List<Note> {
        // Only the first space splits, so "C Melodic Minor" gives the type "Melodic Minor". With
        // no space, both halves equal the whole name.
        val rootName = name.substringBefore(' ')
        val scaleType = name.substringAfter(' ')

        // These strings must match scalesNameArray, because getRockScales builds names from that
        // array; an unknown type maps to the empty noScale.
        return getNoteIntervals(
            rootName,
            when (scaleType) {
                "minorPentatonic" -> minorPentatonic
                "MajorPentatonic" -> MajorPentatonic
                "bluesScale" -> bluesScale
                "dominantPentatonic" -> dominantPentatonic
                "majorBluesScale" -> majorBluesScale
                "Ionian" -> ionian
                "Dorian" -> dorian
                "Phrygian" -> phrygian
                "PhrygianDominant" -> phrygianDominant
                "Lydian" -> lydian
                "LydianDominant" -> lydianDominant
                "Mixolydian" -> mixolydian
                "Aeolian" -> aeolian
                "Locrian" -> locrian
                "Melodic Minor" -> melodicMinor
                "Harmonic Minor" -> harmonicMinor
                "alteredScale" -> alteredScale
                "diminishedWHScale" -> diminishedWHScale
                "diminishedHWScale" -> diminishedHWScale
                "wholeToneScale" -> wholeScale
                "YoPentatonic" -> yoPentatonic
                "HinduPentatonic" -> hinduPentatonic
                else -> noScale
            },
            subRoot,
        )
    }
}

/*
 * Spells out the notes of a scale from a root name and a list of semitone steps, giving each note
 * its letter with sharps or flats, its pitch class and its interval name. Helpers turn a note name
 * into a pitch class, counted up from C.
 */
package guitar.solo.guitar

import guitar.solo.note.Note
import kotlin.math.abs

/**
 * The index of a natural letter in this string is its semitone count above C: D is 2 and B is 11.
 */
const val chromaticScale = "C D EF G A B"

const val letterScale = "CDEFGAB"

val sharpScale: Array<String> = arrayOf("C", "C#", "D", "D#", "E", "F", "F#", "G", "G#", "A", "A#", "B")

val intervalArray: Array<String> = arrayOf("R", "b2", "2", "b3", "3", "4", "b5", "5", "b6", "6", "b7", "7")

/**
 * For a note reached `interval` semitones above the root, the entry minus one, taken modulo 7, is
 * how many letters it sits above the root letter.
 */
val intervalIntArray = arrayOf(1, 9, 9, 3, 3, 11, 5, 5, 13, 13, 7, 7)

fun getNoteIntervals(scaleRoot: String, scaleIntervals: IntArray, chordRoot: String? = null): MutableList<Note> {

    val notes: MutableList<Note> = mutableListOf()

    var bassRoot = findInChromaticScale(scaleRoot)

    val rootLetter = scaleRoot.substring(0, 1)

    val rootLetterIdx = letterScale.indexOf(rootLetter)

    var interval = 0

    var transposeInterval = 0;

    // Example: scale "C" with chord root "G" gives 0 - 7 = -7, so the shift is 5, and the scale's
    // root is then labelled "4".
    if (chordRoot != null && chordRoot != scaleRoot) {
        val chordBassRoot = findInChromaticScale(chordRoot)
        val chordTranspose = bassRoot - chordBassRoot
        transposeInterval = if (chordTranspose <= 12) chordTranspose + 12 else chordTranspose % 12
    }

    for (i in scaleIntervals.indices) {

        interval += scaleIntervals[i]

        // This keeps the running interval inside 0..11, so it can index both interval arrays.
        if (interval >= intervalIntArray.size) {
            interval -= 12
        }

        bassRoot += scaleIntervals[i]

        val bassIdx = bassRoot % 12

        // Example: root "F" with steps [0, 5] reaches interval 5 and pitch 10; the letter index is
        // 11 + 3 - 1 = 13, which wraps to 6 ('B').
        var noteIdx = (intervalIntArray[interval] + rootLetterIdx) - 1

        if (noteIdx > 6) {
            noteIdx %= 7
        }

        val noteAlt = letterScale[noteIdx]

        var noteLetter = noteAlt.toString()

        bassRoot %= 12

        // Add the accidental needed to reach the chromatic position from the natural letter
        when (bassRoot - chromaticScale.indexOf(noteLetter)) {
            1 -> noteLetter += "#"
            2 -> noteLetter += "##"
            -1 -> noteLetter += "b"
            -11 -> noteLetter += "#"
            11 -> noteLetter += "b"
            -2 -> noteLetter += "bb"
        }

        val bassInterval = abs(interval + transposeInterval) % 12

        // A flat root such as "Cb" starts at -1, so the pitch class can come out negative and is
        // lifted into 0..11.
        if (bassIdx < 0) {
            bassRoot += 12
        }

        notes.add(i, Note(noteLetter, if (bassIdx < 0) bassIdx + 12 else bassIdx, intervalArray[bassInterval]))
    }

    return notes
}

/**
 * Only sharp spellings match; any other name gives -1.
 */
fun getNoteIndex(key: String): Int {
    return sharpScale.indexOf(key)
}

/**
 * Only a lone "#" or "b" after the letter moves the position. Any other suffix is ignored, and
 * "Cb" yields -1.
 */
fun findInChromaticScale(note: String): Int {
    val letter = note.substring(0, 1)

    val accidental = note.substring(1)

    var bassRootIdx = chromaticScale.indexOf(letter)

    if (accidental == "#") {
        bassRootIdx++
    } else if (accidental == "b") {
        bassRootIdx--
    }
    return bassRootIdx
}

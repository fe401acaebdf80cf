/*
 * Turns an exercise index into an array of positions within a note list. Root notes, found by
 * their "R" label, anchor the scale runs and triad patterns.
 */
package guitar.solo.exercises

import guitar.solo.note.NoteShape

val diatonicExercises = listOf(
    "Simple scale", "Simple scale 2 octaves",
    "Simple scale up/down", "triads 2 octaves", "triad + extensions (7+9)"
)

fun getDiatonicExercisePntrs(exerciseNotes: List<NoteShape>, idx: Int): IntArray {
    // For an empty list sLen is -1, so the fallback range is empty and returns no positions.
    val sLen = exerciseNotes.size-1
    return when (idx) {
        0 -> root2Root(exerciseNotes)
        1 -> root2Root(exerciseNotes).plus(root2Root(exerciseNotes,2))
        // Builds the up run, then appends the same run reversed, giving an up-and-back sequence.
        2 -> root2Root(exerciseNotes).plus(root2Root(exerciseNotes,2))
            .plus(root2Root(exerciseNotes).plus(root2Root(exerciseNotes, 2)).reversedArray())

        3 -> triadsFromRoot(exerciseNotes, 1, intArrayOf(0,2,4,7,9,11,14))
        4 -> triadsFromRoot(exerciseNotes, 1, intArrayOf(0,1,2,4,6,7,8,9,11,13,14))
        else -> (0..sLen).toList().toIntArray().plus((0..sLen).toList().toIntArray().reversedArray())
    }
}

// Index of the rootIndex-th root note, or the list size if there are fewer roots.
fun findRootIndex(exerciseNotes: List<NoteShape>, rootIndex: Int = 1): Int {
    var idx = 0
    var rCounter = 0
    for (note in exerciseNotes) {
        if (note.interval=="R") rCounter++
        if (rCounter>=rootIndex) break
        // Example: with labels R, 2, R and rootIndex 2, the loop stops on the second R and returns
        // 2.
        idx++
    }
    return idx
}

fun triadsFromRoot(exerciseNotes: List<NoteShape>, rootIndex: Int = 1, intervals: IntArray): IntArray{
    var returnArr = intArrayOf()
    val rIdx = findRootIndex(exerciseNotes, rootIndex)
    intervals.forEach{
        val cIdx = it + rIdx

        // The offsets are ascending, so the first one past the end ends the whole function. With
        // the root at 3 in a 10-note list and offsets 0, 2, 4, 7, the result is 3, 5, 7.
        if (cIdx <= (exerciseNotes.size-1)) {
            returnArr = returnArr.plus(cIdx)
        }else return returnArr
    }
    return returnArr
}

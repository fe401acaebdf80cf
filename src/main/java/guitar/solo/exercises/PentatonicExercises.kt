/*
 * Turns an exercise index into an IntArray of positions in a note list, giving the order in which
 * those notes are played. Most pentatonic patterns are fixed tables. Others are built from the
 * notes themselves, either from the first note whose interval is "R" or from the string each note
 * sits on. getArpNotes narrows a full scale down to chord tones, and root2Root cuts out the
 * stretch from one root to the next. Each name list has as many entries as the numbered branches
 * of its matching function: 14 for pentatonic and 7 for arpeggio.
 */
package guitar.solo.exercises

import guitar.solo.note.NoteShape

val pentatonicExercises = listOf(
    "String Skip down",
    "String Skip up",
    "Simple Scale",
    "triplets down",
    "triplets up",
    "sweep up",
    "sweep down",
    "hammer on ascending",
    "hammer on descending",
    "pull off sweep down",
    "pull off sweep up",
    "hammer on sweep up",
    "Strings 1-3",
    "Strings 4-2",
)

val arpeggioExercises = listOf(
    "Arpeggio up",
    "Arpeggio down",
    "Full Arpeggio",
    "Alternate notes",
    "Root-root",
    "Strings 1-4",
    "Strings 2-5"
)

/**
 * Returns the order in which the notes of [exerciseNotes] are played for the exercise at [idx].
 */
fun getPentatonicExercisePntrs(exerciseNotes: List<NoteShape>, idx: Int): IntArray {
    // The fixed tables reach index 11, so they expect at least twelve notes. Positions are
    // returned as they are and are never checked against exerciseNotes.size.
    return when (idx) {
        // Read in groups of four: 10,11,6,7 / 8,9,4,5 / 6,7,2,3 / 4,5,0,1. Each group pairs the
        // current two notes with the pair two steps lower.
        0 -> intArrayOf(10, 11, 6, 7, 8, 9, 4, 5, 6, 7, 2, 3, 4, 5, 0, 1)
        1 -> intArrayOf(0, 1, 4, 5, 2, 3, 6, 7, 4, 5, 8, 9, 6, 7, 10, 11)
        // Ascends through all twelve notes and then descends, so note 11 is played twice at the
        // turn.
        2 -> intArrayOf(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 11, 10, 9, 8, 7, 6, 5, 4, 3, 2, 1, 0)
        // Overlapping descending triplets, each starting one note lower than the last: 11,10,9
        // then 10,9,8, and so on down to 2,1,0.
        3 -> intArrayOf(
            11, 10, 9, 10, 9, 8, 9, 8, 7, 8, 7, 6, 7, 6, 5, 6, 5, 4, 5, 4, 3, 4, 3, 2, 3, 2, 1, 2, 1, 0
        )
        4 -> {
            // If no note has interval "R", this stays -1 and the pattern starts at position -1.
            var rootIdx = -1  // Index of the first root in the note list
            for (i in exerciseNotes.indices){
                if (exerciseNotes[i].interval == "R") {
                    rootIdx = i
                    break
                }
            }
            // Seven overlapping ascending triplets starting from the root, reaching rootIdx + 8.
            // For example, a root at 2 gives 2,3,4 / 3,4,5 / … / 8,9,10.
            intArrayOf(
                rootIdx, rootIdx + 1, rootIdx + 2,
                rootIdx + 1, rootIdx + 2, rootIdx + 3,
                rootIdx + 2, rootIdx + 3, rootIdx + 4,
                rootIdx + 3, rootIdx + 4, rootIdx + 5,
                rootIdx + 4, rootIdx + 5, rootIdx + 6,
                rootIdx + 5, rootIdx + 6, rootIdx + 7,
                rootIdx + 6, rootIdx + 7, rootIdx + 8,
            )
        }
        5 -> intArrayOf(0, 3, 4, 5, 2, 5, 6, 7, 4, 7, 8, 9, 6, 9, 10, 11)
        6 -> intArrayOf(10, 9, 6, 7, 8, 7, 4, 5, 6, 5, 2, 3, 4, 3, 0, 1)
        7 -> intArrayOf(0, 1, 2, 3, 4, 5, 2, 3, 4, 5, 6, 7, 4, 5, 6, 7, 8, 9, 6, 7, 8, 9, 10, 11)
        8 -> intArrayOf(10, 11, 8, 9, 6, 7, 8, 9, 6, 7, 4, 5, 6, 7, 4, 5, 2, 3, 4, 5, 2, 3, 0, 1)
        9 -> intArrayOf(11, 10, 9, 6, 9, 8, 7, 4, 7, 6, 5, 2, 5, 4, 3, 0)
        // Plays the table of case 9 backwards, starting 0,3,4,5.
        10 -> intArrayOf(11, 10, 9, 6, 9, 8, 7, 4, 7, 6, 5, 2, 5, 4, 3, 0).reversedArray()
        11 -> intArrayOf(0, 1, 3, 4, 2, 3, 5, 6, 4, 5, 7, 8, 6, 7, 9, 10)
        12 -> {
            var intArr = intArrayOf()
            for (i in exerciseNotes.indices) {
                // Keeps list order and collects every note on strings 1 to 3, so the length
                // depends on the shape.
                if (exerciseNotes[i].string == 3 || exerciseNotes[i].string == 2 || exerciseNotes[i].string == 1) {
                    intArr += i
                }
            }
            intArr
        }
        13 -> {
            var intArr = intArrayOf()
            for (i in exerciseNotes.indices) {
                if (exerciseNotes[i].string == 4 || exerciseNotes[i].string == 3 || exerciseNotes[i].string == 2) {
                    intArr += i
                }
            }
            intArr
        }
        else -> intArrayOf(0, 1, 4, 5, 2, 3, 6, 7, 4, 5, 8, 9, 10, 11, 8, 7, 6, 5, 4, 3, 2, 1, 0)
    }
}

fun getArpeggioExercisePntrs(exerciseNotes: List<NoteShape>, idx: Int) : IntArray {
    // This is the last index, not the count, so 0..numNotes covers every note. An empty list gives
    // the empty range 0..-1.
    val numNotes = exerciseNotes.lastIndex
    return when (idx) {
        0 -> (0..numNotes).toList().toIntArray()
        1 -> (0..numNotes).toList().toIntArray().reversedArray()
        2 -> {
            val arr = (0..numNotes).toList().toIntArray()
            // Up and then back down, so the last note is played twice at the turn.
            arr + arr.reversedArray()
        }
        3 -> {
            var rootIdx = -1  // Index of the first root in the note list
            for (i in exerciseNotes.indices){
                if (exerciseNotes[i].interval == "R") {
                    rootIdx = i
                    break
                }
            }
            // The pattern root, +2, +1, +3 is played twice and needs four notes starting from the
            // first root.
            intArrayOf(
                rootIdx, rootIdx + 2, rootIdx + 1, rootIdx + 3, rootIdx,
                rootIdx + 2, rootIdx + 1, rootIdx + 3,
            )
        }
        4 -> root2Root(exerciseNotes, 1)
        5 -> {
            var intArr = intArrayOf()
            for (i in exerciseNotes.indices) {
                if (exerciseNotes[i].string == 4 || exerciseNotes[i].string == 3
                    || exerciseNotes[i].string == 2 || exerciseNotes[i].string == 1) {
                    intArr += i
                }
            }
            intArr
        }
        6 -> {
            var intArr = intArrayOf()
            for (i in exerciseNotes.indices) {
                if (exerciseNotes[i].string == 5 || exerciseNotes[i].string == 4
                    || exerciseNotes[i].string == 3 || exerciseNotes[i].string == 2) {
                    intArr += i
                }
            }
            intArr
        }
        else -> (0..numNotes).toList().toIntArray()
    }
}

/**
 * Counts roots while walking the list and collects every index once the count equals rootIndex. At
 * the next root it adds that index and stops. For intervals R,3,5,R,3 with rootIndex 1, i=0 raises
 * the count to 1 and adds 0, then 1 and 2 are added, and i=3 raises the count to 2, adds 3 and
 * breaks, giving [0,1,2,3]. If there is no later root, it collects to the end. If there are fewer
 * roots than rootIndex, the result is empty.
 */
fun root2Root(exerciseNotes:List<NoteShape>, rootIndex:Int = 1): IntArray {
    var numElement = 0
    var intArr = intArrayOf()
    for ((i, n) in exerciseNotes.withIndex()) {
        if (n.interval == "R") numElement++
        if (numElement == rootIndex) intArr += i
        if (numElement >= rootIndex + 1) {
            intArr += i
            break
        }
    }
    return intArr
}

/**
 * Keeps scale notes in scale order, not chord-tone order. A note matches a tone exactly or through
 * the listed pairs, such as 9 with 2, 11 with 4, 13 with 6 and #11 with #4 or b5. A note is added
 * once for each chord tone it matches.
 */
fun getArpNotes(fullScale: List<NoteShape>, chordTones: List<String>): List<NoteShape> {
    val arpNotes = mutableListOf<NoteShape>()
    for (fsn in fullScale) {
        for (ct in chordTones) {
            if (fsn.interval == ct
                || (ct == "9" && fsn.interval == "2")
                || (ct == "b9" && fsn.interval == "b2")
                || (ct == "11" && fsn.interval == "4")
                || (ct == "#11" && fsn.interval == "#4")
                || (ct == "#9" && fsn.interval == "b3")
                || (ct == "3" && fsn.interval == "b4")
                || (ct == "#11" && fsn.interval == "b5")
                || (ct == "13" && fsn.interval == "6")
                || (ct == "#5" && fsn.interval == "b6")
            ) {
                arpNotes.add(fsn)
            }
        }
    }
    return arpNotes
}

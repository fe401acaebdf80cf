package guitar.solo.exercises

import guitar.solo.note.NoteShape

/**
 * Each name's position is the idx passed to getTNPSExercisePntrs, so this order must stay in step
 * with its when branches.
 */
val TNPSExercises = listOf("2 Octave ascending", "2 Octave descending", "String Skip Up", "String Skip Down", "Arpeggio", "Note skip up", "Note skip down", "Hammer On", "Pull Off Descending", "Hammer On/Pull Off", "Strings 1-3", "Strings 2-4", "Single string Alt", "Triads Ascending", "Triads Descending", "Triad Pair", "Triad Pair Descending")

/**
 * Each name's position is the idx passed to getTNPSArpExercisePntrs.
 */
val TNPSArpExercises = listOf("Arpeggio up", "Arpeggio down", "Full Arpeggio", "Alternate Notes", "Root-root", "Strings 1-3", "Strings 2-4")


/**
 * Returns indexes into exerciseNotes in playing order. Fixed patterns address notes 0 to 17
 * directly, whatever the root; only the root-based ones shift with it.
 */
fun getTNPSExercisePntrs(exerciseNotes: List<NoteShape>, idx: Int): IntArray {

    return when (idx) {
        // 2 Octave Ascending, 3 Notes per string
        0 -> {
            // If no note has interval "R", root is -1 and the pointers start from -1.
            val root = exerciseNotes.indexOfFirst { it.interval == "R" }
            // Fifteen consecutive notes from the root, e.g. root 2 gives 2..16.
            IntArray(15) { root + it }
        }

        // 2 Octave Descending, 3 notes per string
        1 -> {
            val root = exerciseNotes.indexOfFirst { it.interval == "R" }
            // Same run as ascending, reversed so it starts at root + 14.
            IntArray(15) { root + it }.reversedArray()
        }
        // String Skipping UP (i.e up the octave and stop before note on top string)
        2-> intArrayOf( 0, 1, 2, 6, 7, 8, 3, 4, 5, 9, 10, 11,6, 7, 8, 12, 13, 14, 9, 10, 11, 15, 16, 17)

        // String Skipping down
        3 -> intArrayOf( 0, 1, 2, 6, 7, 8, 3, 4, 5, 9, 10, 11,6, 7, 8, 12, 13, 14, 9, 10, 11, 15, 16, 17).reversedArray()
        // arpeggio
        4 -> intArrayOf(0,2,4,6,7,9,11,13,14,16,14,13,11,9,7,6,4,2,0)
        // neck skip / Triadic up
        5 -> intArrayOf(0, 2, 4, 3, 5, 7, 6, 8, 10, 9, 11, 13, 12, 14, 16 )
        // neck skip/ Triadic down
        6 -> intArrayOf(0, 2, 4, 3, 5, 7, 6, 8, 10, 9, 11, 13, 12, 14, 16 ).reversedArray()
        // Hammer Ons
        7 -> intArrayOf(0, 2, 4, 3, 5, 7, 6, 8, 10, 9, 11, 13, 12, 14, 16, 15, 17  )
        // Pull Offs Descending
        8 -> intArrayOf(17,15,13,14,12,10,11,9,7,8,6,4,5,3,1,0 )
        // Hammer On / Pull Off
        9 -> intArrayOf( 0, 1, 2, 5, 4, 3,3, 4, 5, 8, 7, 6,6, 7, 8, 11, 10, 9,9, 10, 11, 14, 13, 12, 12, 13, 14, 17, 16, 15 ).reversedArray()
        // Strings 1-3
        10 -> {
            // Keeps list order, so the notes on strings 1-3 play as they appear; the result is
            // empty if none match.
            var result = intArrayOf()
            for ((index, shape) in exerciseNotes.withIndex()) {
                if (shape.string == 3 || shape.string == 2 || shape.string == 1) {
                    result += index
                }
            }
            result

        }
        // Strings 2-4
        11 -> {
            var result = intArrayOf()
            for ((index, shape) in exerciseNotes.withIndex()) {
                if (shape.string == 4 || shape.string == 3 || shape.string == 2) {
                    result += index
                }
            }
            result
        }
        // Single string Alternate picking Skipping neck but staying on one string
        12-> intArrayOf(16, 17, 16, 15, 13, 14, 13, 12, 10, 11, 10, 9, 7, 8, 7, 6, 4, 5, 4, 3, 1, 2, 1, 0)

        // Triads Ascending
        13 -> {
            // Each triad takes every other note, and the next triad starts 7 notes on, e.g. root 3
            // gives 3, 5, 7, 10, 12, 14, 17; pointers past the last note are dropped.
            triadsFromRoot(exerciseNotes, 1, intArrayOf(0, 2, 4, 7, 9, 11, 14, 16))
        }
        // Triads Descending
        14 -> {
            triadsFromRoot(exerciseNotes, 1, intArrayOf(0, 2, 4, 7, 9, 11, 14, 16)).reversedArray()
        }
        // Triad Pairs
        15 -> intArrayOf(0, 2, 4, 1, 3, 5, 7, 9, 11, 8, 10, 12, 14, 16, 15, 17 )
        // Triads pair seq down
        16 -> intArrayOf(0, 2, 4, 1, 3, 5, 7, 9, 11, 8, 10, 12, 14, 16, 15, 17 ).reversedArray()

        // Triads Offset down Triad 3 notes + offset, 3 + 1 , 3 +2 ...
        else -> intArrayOf(
            0, 2, 4, 7,
            1, 3, 5, 8,
            2, 4, 6, 9,
            3, 5, 7, 10,
            4, 6, 8, 11,
            5, 7, 9, 12,
            6, 8, 10, 13,
            7, 9, 11, 14
        ).reversedArray()
    }
}

fun getTNPSArpExercisePntrs(exerciseNotes: List<NoteShape>, idx: Int): IntArray {
    // An empty list gives -1, so every range below is empty and so is the result.
    val lastNote = exerciseNotes.size - 1
    return when (idx) {
        // Ascending
        0-> (0..lastNote).toList().toIntArray()
        // Descending
        1-> (0..lastNote).toList().toIntArray().reversedArray()
        // up and down
        2 -> {
            val pntrs = (0..lastNote).toList().toIntArray()
            // The top note is played twice at the turn, e.g. three notes give 0, 1, 2, 2, 1, 0.
            pntrs + pntrs.reversedArray()
        }
        // alternate
        3-> (0..lastNote step 2).toList().toIntArray() + (1..lastNote step 2).toList().toIntArray()

        // Root to root
        4-> root2Root(exerciseNotes, 2)

        // Strings 1-3
        5 -> {
            var result = intArrayOf()
            for ((index, shape) in exerciseNotes.withIndex()) {
                if (shape.string == 3 || shape.string == 2 || shape.string == 1) {
                    result += index
                }
            }
            result

        }
        // Strings 2-4
        6 -> {
            var result = intArrayOf()
            for ((index, shape) in exerciseNotes.withIndex()) {
                if (shape.string == 4 || shape.string == 3 || shape.string == 2) {
                    result += index
                }
            }
            result
        }

        else -> (0..lastNote).toList().toIntArray()
    }
}

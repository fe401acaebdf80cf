/*
 * Supplies the chord symbols offered for a root and, for each chord quality, a fixed set of
 * fretboard voicings. The symbol list is built by string concatenation alone. Each voicing-list
 * function creates its ChordVoices classes with the root's position on the sixth, fifth or fourth
 * string, matching the R6, R5 or R4 in the class name. Every call returns new instances in a fixed
 * order, and each function takes only the string indexes its voicings use.
 */
package guitar.solo.chord

fun getChordTypeList(root:String): List<String> {

    // Returns 22 symbols in this order; for example, root "A" yields "A", "A5" through "A6/9",
    // then "Amaj7" and onward to "AAlt".
    return listOf(root, root+"5", root+"6", root+"7", root+"9", root+"11", root+"13", root+"6/9",
        root+"maj7", root+"maj9", root+"maj7#11",
        root+"m", root+"m6", root+"m7", root+"m9", root+"m11", root+"m6/9",
        root+"sus2", root+"sus4",
        root+"m7b5", root+"dim7", root+"Alt")
}

fun MajVoicingsList(root6Index: Int, root5Index: Int, root4Index: Int): List<ChordVoices> {

    // Five voicings; two take root6Index, two take root5Index, and MajR4D alone uses root4Index.
    val majVoicings = listOf(
        MajR6E(root6Index),
        MajR5A(root5Index),
        MajR5C(root5Index),
        MajR6G(root6Index),
        MajR4D(root4Index)
    )

    return majVoicings
}

fun Maj6VoicingsList(root6Index: Int, root5Index: Int): List<ChordVoices> {

    // Two voicings, one per root string, with the sixth-string shape first.
    val majVoicings = listOf(
        Maj6R6S(root6Index),
        Maj6R5A(root5Index)
    )

    return majVoicings
}

fun Maj7VoicingsList(root6Index: Int, root5Index: Int, root4Index: Int): List<ChordVoices> {

    // Seven voicings: three on the sixth string, two on the fifth and two on the fourth, with
    // Maj7R6S placed last.
    val maj7Voicings = listOf(
        Maj7R6E(root6Index),
        Maj7R6G(root6Index),
        Maj7R5A(root5Index),
        Maj7R5J(root5Index),
        Maj7R4E(root4Index),
        Maj7R4D(root4Index),
        Maj7R6S(root6Index)
    )

    return maj7Voicings
}


fun Maj7s11VoicingsList(root6Index: Int): List<ChordVoices> {

    // A single voicing, still returned as a list of the same type as the larger qualities.
    val maj7s11Voicings = listOf(
        Maj7s11R6(root6Index)
    )

    return maj7s11Voicings

}

fun Maj9VoicingsList(root5Index: Int): List<ChordVoices> {

    val maj9Voicings = listOf(
        Maj9R5(root5Index)
    )

    return maj9Voicings

}

fun Maj69VoicingsList(root6Index: Int, root5Index: Int): List<ChordVoices> {

    val maj69Voicings = listOf(
        Maj69R6(root6Index),
        Maj69R5(root5Index)
    )

    return maj69Voicings

}

fun Dom7VoicingsList(root6Index: Int, root5Index: Int, root4Index: Int): List<ChordVoices> {

    // Seven voicings: three take root6Index, three take root5Index and one takes root4Index.
    val dom7Voicings = listOf(
        Dom7R6E(root6Index),
        Dom7R5C(root5Index),
        Dom7R6J(root6Index),
        Dom7R5A(root5Index),
        Dom7R4D(root4Index),
        Dom7R6S(root6Index),
        Dom7R5S(root5Index)
    )

    return dom7Voicings

}

fun Dom9VoicingsList(root6Index: Int, root5Index: Int): List<ChordVoices> {

    val dom9Voicings = listOf(
        Dom9R6(root6Index),
        Dom9R5(root5Index)
    )

    return dom9Voicings

}
fun Dom11VoicingsList(root6Index: Int, root5Index: Int): List<ChordVoices> {

    val dom11Voicings = listOf(
        Dom11R6(root6Index),
        Dom11R5(root5Index)
    )

    return dom11Voicings

}
fun Dom13VoicingsList(root6Index: Int, root5Index: Int): List<ChordVoices> {

    val dom13Voicings = listOf(
        Dom13R6(root6Index),
        Dom13R5(root5Index)
    )

    return dom13Voicings

}

fun P5VoicingsList(root6Index: Int, root5Index: Int): List<ChordVoices> {

    val p5Voicings = listOf(
        P5R6(root6Index),
        P5R5(root5Index)
    )

    return p5Voicings

}

fun Sus2VoicingsList(root5Index: Int): List<ChordVoices> {

    val sus2Voicings = listOf(
        Sus2s11R5(root5Index)
    )

    return sus2Voicings
}
fun Sus4VoicingsList(root6Index: Int, root5Index: Int, root4Index: Int): List<ChordVoices> {

    // One voicing per root string, ordered sixth, fifth, fourth.
    val sus4Voicings = listOf(
        Sus4R6(root6Index),
        Sus4R5(root5Index),
        Sus4R4(root4Index)
    )

    return sus4Voicings
}
fun MinVoicingsList(root6Index: Int, root5Index: Int, root4Index: Int): List<ChordVoices> {

    // Four voicings; unlike the major list, the fourth-string shape comes before the second
    // sixth-string one.
    val minVoicings = listOf(
        MinR6E(root6Index),
        MinR5A(root5Index),
        MinR4D(root4Index),
        MinR6G(root6Index)
    )

    return minVoicings
}

fun Min7VoicingsList(root6Index: Int, root5Index: Int): List<ChordVoices> {

    // Only the first entry uses root6Index; both later entries take root5Index.
    val min7Voicings = listOf(
        Min7R6J(root6Index),
        Min7R5A(root5Index),
        Min7R5J(root5Index)
    )

    return min7Voicings

}
fun Min6VoicingsList(root6Index: Int, root5Index: Int): List<ChordVoices> {

    val min6Voicings = listOf(
        Min6R6J(root6Index),
        Min6R5J(root5Index)
    )

    return min6Voicings
}
fun Min9VoicingsList(root5Index: Int): List<ChordVoices> {

    val min9Voicings = listOf(
        Min9R5(root5Index)
    )

    return min9Voicings
}
fun Min11VoicingsList(root6Index: Int): List<ChordVoices> {

    val min11Voicings = listOf(
        Min11R6(root6Index)
    )

    return min11Voicings
}

fun Min7b5VoicingsList(root6Index: Int, root5Index: Int, root4Index: Int): List<ChordVoices> {

    // One voicing per root string, in the same sixth, fifth, fourth order as the sus4 list.
    val min7b5Voicings = listOf(
        Min7b5R6(root6Index),
        Min7b5R5(root5Index),
        Min7b5R4(root4Index)
    )

    return min7b5Voicings
}

fun Dim7VoicingsList(root5Index: Int): List<ChordVoices> {

    val dim7Voicings = listOf(
        Dim7R5(root5Index)
    )

    return dim7Voicings
}

fun Min69VoicingsList(root6Index: Int, root5Index: Int): List<ChordVoices> {

    // Sixth-string voicing first, then the fifth-string one, as in the other two-entry lists.
    val min69Voicings = listOf(
        Min69R6(root6Index),
        Min69R5(root5Index)
    )

    return min69Voicings
}

fun AltVoicingsList(root6Index: Int, root5Index: Int): List<ChordVoices> {

    // Five altered voicings: the first three take root6Index and the last two take root5Index.
    val altVoicings = listOf(
        AltR6(root6Index),
        Alt7s5R6(root6Index),
        Alt9s11R6(root6Index),
        Alt7s5R5(root5Index),
        Alt7s9R5(root5Index)
    )

    return altVoicings
}

/*
 * Parses a chord symbol such as "F#m7" into a root letter, an accidental and a type suffix. It
 * turns the root into a fret on the open low E, A and D strings, then picks one ChordVoices shape
 * by voicing name. Properties are set top to bottom, so chord, rootLetter and sharpFlat must come
 * before the root indices, and those before chordVoices. chordVoicing holds that cached shape,
 * while voicingsList recomputes the indices to build every shape for the chord type.
 */
package guitar.solo.chord

class ChordVoice (chord : String, chordVoiceName : String = "") {

    var chord : String = chord
    /**
     * An empty chord string makes substring throw, so every chord needs at least its root letter.
     */
    var rootLetter = chord.substring(0,1)
    /**
     * Stores a single space rather than an empty string when there is no accidental; chordRoot
     * trims it back out.
     */
    var sharpFlat = sharpFlat()
    /**
     * Computed once here from the current rootLetter and sharpFlat, so later changes to those vars
     * do not move root6Index or the shape chosen below.
     */
    val root6Index = root6Index()
    private val root5Index = root5Index()
    private val root4Index = root4Index()

    /**
     * An empty or unrecognized voicing name falls back to MajR6E on the sixth string; a few keys,
     * such as "Min11" and "Maj7#11R6", differ from the class they build.
     */
    private val chordVoices : ChordVoices = when(chordVoiceName) {
        "MajR4D" -> MajR4D(root4Index)
        "MajR5A" -> MajR5A(root5Index)
        "MajR5C" -> MajR5C(root5Index)
        "MajR6G" -> MajR6G(root6Index)
        "Maj9R5" -> Maj9R5(root5Index)
        "MinR4D" -> MinR4D(root4Index)
        "MinR5A" -> MinR5A(root5Index)
        "MinR6E" -> MinR6E(root6Index)
        "MinR6G" -> MinR6G(root6Index)
        "Min9R5" -> Min9R5(root5Index)
        "Sus4R4" -> Sus4R4(root4Index)
        "Sus4R5" -> Sus4R5(root5Index)
        "Sus4R6" -> Sus4R6(root6Index)
        "Sus2s11R5" -> Sus2s11R5(root5Index)
        "Dom7R4D" -> Dom7R4D(root4Index)
        "Dom7R5A" -> Dom7R5A(root5Index)
        "Dom7R5C" -> Dom7R5C(root5Index)
        "Dom7R5S" -> Dom7R5S(root5Index)
        "Dom7R6E" -> Dom7R6E(root6Index)
        "Dom7R6J" -> Dom7R6J(root6Index)
        "Dom7R6S" -> Dom7R6S(root6Index)
        "Dom9R5" -> Dom9R5(root5Index)
        "Dom9R6" -> Dom9R6(root6Index)
        "Dom11R5" -> Dom11R5(root5Index)
        "Dom11R6" -> Dom11R6(root6Index)
        "Min7b5R4" -> Min7b5R4(root4Index)
        "Min7b5R5" -> Min7b5R5(root5Index)
        "Min7b5R6" -> Min7b5R6(root6Index)
        "Dom13R5" -> Dom13R5(root5Index)
        "Dom13R6" -> Dom13R6(root6Index)
        "Maj7R4D" -> Maj7R4D(root4Index)
        "Maj7R4E" -> Maj7R4E(root4Index)
        "Maj7R5A" -> Maj7R5A(root5Index)
        "Maj7R5J" -> Maj7R5J(root5Index)
        "Maj7R6E" -> Maj7R6E(root6Index)
        "Maj7R6G" -> Maj7R6G(root6Index)
        "Maj7R6S" -> Maj7R6S(root6Index)
        "Min7R5A" -> Min7R5A(root5Index)
        "Min7R5J" -> Min7R5J(root5Index)
        "Min7R6J" -> Min7R6J(root6Index)
        "Min6R5J" -> Min6R5J(root5Index)
        "Min6R6J" -> Min6R6J(root6Index)
        "Min11" -> Min11R6(root6Index)
        "Dim7R5" -> Dim7R5(root5Index)
        "Min69R5" -> Min69R5(root5Index)
        "Min69R6" -> Min69R6(root6Index)
        "Maj69R5" -> Maj69R5(root5Index)
        "Maj69R6" -> Maj69R6(root6Index)
        "Maj7#11R6" -> Maj7s11R6(root6Index)
        "AltR6" -> AltR6(root6Index)
        "Alt9s11R6" -> Alt9s11R6(root6Index)
        "Alt7s9R5" -> Alt7s9R5(root5Index)
        "Alt7s5R6" -> Alt7s5R6(root6Index)
        "Alt7s5R5" -> Alt7s5R5(root5Index)
        "P5R5" -> P5R5(root5Index)
        "P5R6" -> P5R6(root6Index)
        "Maj6R5A" -> Maj6R5A(root5Index)
        "Maj6R6S" -> Maj6R6S(root6Index)
        else -> MajR6E(root6Index)
    }

    var chordVoicing = getChordVoice()

    val chordRoot get () = rootLetter + sharpFlat.trim()
    /**
     * Skips one accidental character after the root, so "Bbm7b5" gives "m7b5" and a bare "C" gives
     * an empty type.
     */
    val chordType get() = if (chord.length > 1) { if (chord.substring(1,2) == "#" || chord.substring(1,2) == "b") { chord.substring(2)} else { chord.substring(1)} } else ""
    val chordName get() = chordRoot + chordType

    private fun sharpFlat() : String {
        return if (chord.length > 1) {
            if (chord.substring(1,2) == "#") {
                "#"
            } else if (chord.substring(1,2) == "b") {
                "b"
            } else {
                " "
            }
        } else {
            " "
        }
    }
    /**
     * Each character position in the table is one semitone above the open string, with spaces
     * standing for the sharps, so a letter's index is its fret on that string.
     */
    fun root6Index() : Int {
        //     E  F  F# G  G# A  A# B  C  C# D  D#
        val openStringE = "EF G A BC D"

        return rootIndex(openStringE)
    }
    fun root5Index() : Int {

        //     A  A# B  C  C# D  D# E  F  F# G
        val openStringA = "A BC D EF G"

        return rootIndex(openStringA)
    }
    fun root4Index() : Int {
        //     D  D# E  F  F# G  G# A  A# B  C
        val openStringD = "D EF G A BC"

        return rootIndex(openStringD)
    }
    /**
     * Example: "C#" on the A string finds C at 3 and adds 1 for the sharp, giving fret 4; "Eb" on
     * the E string gives 0 - 1 = -1, which wraps to 11.
     */
    fun rootIndex (stringIndex : String) : Int {
        // A letter absent from the table yields -1, which the wrap below turns into 11 for a
        // natural.
        var index = stringIndex.indexOf(rootLetter)
        index = when (sharpFlat) {
            "#" -> {
                index + 1
            }
            "b" -> {
                index - 1
            }
            "##" -> {
                index + 2
            }
            "bb" -> {
                index - 2
            }
            else -> {
                index
            }
        }
        if (index >= 12) {
            index -= 12
        }
        if (index < 0) {
            index += 12
        }

        return index
    }

    /**
     * Chooses the list from chordType alone, not from the voicing name given to the constructor;
     * any unlisted type, including the empty type of a plain major chord, gets the major list. The
     * root indices are recomputed here from the current rootLetter and sharpFlat.
     */
    fun voicingsList(): List<ChordVoices> {
        return when(chordType) {
            "5" -> P5VoicingsList(root6Index(), root5Index())
            "6" -> Maj6VoicingsList(root6Index(), root5Index())
            "7" -> Dom7VoicingsList(root6Index(), root5Index(), root4Index())
            "9" -> Dom9VoicingsList(root6Index(), root5Index())
            "m" -> MinVoicingsList(root6Index(), root5Index(), root4Index())
            "11" -> Dom11VoicingsList(root6Index(), root5Index())
            "13" -> Dom13VoicingsList(root6Index(), root5Index())
            "m6" -> Min6VoicingsList(root6Index(), root5Index())
            "m7" -> Min7VoicingsList(root6Index(), root5Index())
            "m9" -> Min9VoicingsList(root5Index())
            "6/9" -> Maj69VoicingsList(root6Index(), root5Index())
            "Alt" -> AltVoicingsList(root6Index(), root5Index())
            "m11" -> Min11VoicingsList(root6Index())
            "dim7" -> Dim7VoicingsList(root5Index())
            "m6/9" -> Min69VoicingsList(root6Index(), root5Index())
            "m7b5" -> Min7b5VoicingsList(root6Index(), root5Index(), root4Index())
            "maj7" -> Maj7VoicingsList(root6Index(), root5Index(), root4Index())
            "maj9" -> Maj9VoicingsList(root5Index())
            "sus2" -> Sus2VoicingsList(root5Index())
            "sus4" -> Sus4VoicingsList(root6Index(), root5Index(), root4Index())
            "maj7#11" -> Maj7s11VoicingsList(root6Index())
            else -> MajVoicingsList(root6Index(), root5Index(), root4Index())
        }
    }

    /**
     * Returns the shape fixed at construction; it is not rebuilt if chord or rootLetter change
     * later.
     */
    fun getChordVoice() : ChordVoices {
        return chordVoices
    }
}

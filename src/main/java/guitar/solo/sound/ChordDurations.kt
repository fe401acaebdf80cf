/*
 * Lists the chord lengths offered for selection, with lookups from a beat count or a list
 * position.
 */
package guitar.solo.sound

val chordDuration = listOf(
    ChordDuration(noBeats = 1, name = "1 beat",   ),
    ChordDuration(noBeats = 2, name = "2 beats", ),
    ChordDuration(noBeats = 3, name = "3 beats",  ),
    ChordDuration(noBeats = 4, name = "1 Bar",   ),
    ChordDuration(noBeats = 8, name = "2 Bars",   ),
    ChordDuration(noBeats = 12, name = "3 Bars",   ),
    ChordDuration(noBeats = 16, name = "4 Bars"),
    ChordDuration(noBeats = 20, name = "5 Bars",   ),
    ChordDuration(noBeats = 24, name = "6 Bars"),
    ChordDuration(noBeats = 32, name = "8 Bars"),
)

/**
 * This matches on noBeats, while getChordDurationBeats indexes by list position. So
 * getChordDurationName(3) gives "3 beats" but getChordDurationBeats(3) gives 4, and an unlisted
 * count such as 5 gives "1 Bar".
 */
fun getChordDurationName(idx: Int): String {
    chordDuration.forEach() {
        if (it.noBeats == idx) return it.name
    }
    return "1 Bar"
}

fun getChordDurationBeats(idx: Int) = chordDuration[idx].noBeats

fun getChordDurationList() = chordDuration.map { it.name }

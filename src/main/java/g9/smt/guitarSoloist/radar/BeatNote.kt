/*
 * Places drum notes on a circular radar and picks labels for its rings. toBeatPoints turns each
 * note's 1-based tap into an angle and its MIDI note into a ring radius, giving BeatPoint screen
 * positions. searchBeatNotes scans the notes once to choose four ring labels.
 */
package g9.smt.guitarSoloist.radar

import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

/**
 * An instance of this class represents a quantization unit of music notation.
 * @param[tap] tap number.
 * @param[midiNote] midi note.
 */
data class BeatNote (val tap: Int, val midiNote: Int, val bar: Int = 0) {
    /**
     * Zero-based, so tap 1 gets no angular offset.
     */
    val tapPoint = tap-1
}

fun List<BeatNote>.toBeatPoints(
    totalTaps: Int, radarRadius: Float, centerX: Float, centerY: Float): List<BeatPoint> {
    val tapAngle  = (2 * PI / totalTaps).toFloat()
    return this.map { note ->
        val angle = note.tapPoint * tapAngle - PI.toFloat() / 2
        // Listed notes sit at a quarter, a half or three quarters of the radius; any other note
        // lands on the outer edge.
        val stepRadius = when (note.midiNote) {
            35, 36 -> radarRadius / 4
            37, 38 -> radarRadius * 2 / 4
            40 -> radarRadius * 2 / 4
            42 -> radarRadius * 3 / 4
            62 -> radarRadius * 3 / 4
            64 -> radarRadius * 2 / 4
            else -> radarRadius
        }
        val x = centerX + stepRadius * cos(angle)
        val y = centerY + stepRadius * sin(angle)
        BeatPoint(true, note.tap,x,y)
    }
}

fun searchBeatNotes(beatNotes: List<BeatNote>): List<String> {
    // The first note that identifies a drum kit decides the labels.
    for (note in beatNotes) {
        when (note.midiNote) {
            37 -> return listOf("kick", "stick", "", "cymbal")
            39 -> return listOf("kick", "snare", "hi-hat", "clap")
            44, 46 -> return listOf("kick", "snare", "hi-hat", "open hi-hat")
            62 -> return listOf("kick", "low conga", "conga", "mute conga")
        }
    }
    // Used when no note matches, including an empty list.
    return listOf("kick", "snare", "hi-hat", "cymbal")
}

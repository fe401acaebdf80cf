/*
 * Describes one backing-track song: its key, tempo, instrument and volume settings and an ordered
 * list of ChordScale entries that the beat, bar and chord-summary helpers walk through. The
 * counting methods take the chord list as a parameter, so they can work on any section; the
 * display helpers read this song's own chordScale. TrackString shows the name followed by
 * chordString's summary, and toJSON serialises the whole object with Gson.
 */
package guitar.solo.songs

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp

import com.google.gson.Gson

import guitar.solo.chord.ChordScale
import guitar.solo.theme.roboto

data class Song (
            var name: String,
            val key: String = "",
            var tempo: Int = 100,
            var chordInstrument: Int = 0,
            var chordVolume: Int = 80,
            var beatPattern: String = "",
            var drumVolume: Int = 127,
            var bassPattern: String = "",
            var bassInstrument: Int = 33,
            var bassVolume: Int = 127,
            var leadInstrument: Int = 30,
            var leadVolume: Int = 60,
            var reverb: Int = 3,
            var gain: Int = 5,
            val youTubeName: String? = null,
            val youTube: String? = null,
            var exerciseName: String? = null,
            var defaultExercise: Int = 0,
            var isExercise: Boolean = false,
            var chordScale: MutableList<ChordScale>
) {
    var index = 1

    /**
     * Entries with a nonzero embeddedTrack add no beats, so the total covers only plain chords; an
     * empty list gives 0.
     */
    fun getTotalBeats(chordChart: List<ChordScale>) : Int{
        // Counting beats, skipping embedded tracks
        var totalBeats = 0

        for (k in chordChart) {
            if (k.embeddedTrack == 0) totalBeats += k.noBeats
        }
        return totalBeats
    }

    fun getTotalBars(chordChart: List<ChordScale>, beatsPerBar: Int) : Int{
        // Calculating beats and bars
        val totalBeats = getTotalBeats(chordChart).toFloat()
        // Adding 0.9 before truncating rounds up only when the fraction is at least 0.1, e.g. 18
        // beats over 4 gives 4.5+0.9=5.4, so 5, while 16 beats gives 4.9, so 4.
        val quotient = totalBeats / beatsPerBar.toFloat() + 0.9f
        return quotient.toInt()

    }

    /**
     * Returns the 1-based position of the chord reaching the given bar, plus a beat offset; unlike
     * getTotalBeats this counts embedded tracks too.
     */
    fun getChordScaleAtSectionBar(sectionCS: List<ChordScale>,  bar: Int, beatsPerBar: Int) : Pair<Int, Int> {
        // Calculating beat in section
        var totalBeats = 0
        var i = 0
        var beatInBar = 0
        for (chordScale in sectionCS) {
            totalBeats += chordScale.noBeats
            i += 1
            val quotient = totalBeats / beatsPerBar
            if (quotient >= bar) {
                // Example with three 4-beat chords, 4 beats per bar and bar 2: the second chord
                // brings the total to 8, beats = 8-4 = 4 equals its length, so the result is (1,
                // 0).
                val beats = totalBeats - ((bar - 1) * beatsPerBar)
                if (beats == chordScale.noBeats) i -= 1
                else beatInBar = beats
                break
            }
        }
        // If no chord reaches the bar, i is the list size and beatInBar stays 0.
        return Pair(i,beatInBar)

    }

    @Composable
    fun TrackString() {
        Text(
            buildAnnotatedString {
                withStyle(style = SpanStyle(color = MaterialTheme.colorScheme.onSurface, fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = roboto)) {
                    append(name)
                }
                withStyle(style = SpanStyle(color = MaterialTheme.colorScheme.onSurface, fontSize = 12.sp)) {
                    append(chordString())
                }
            }
        )
   }

    /**
     * Builds text such as " (C-G-Am-F)"; embedded tracks show as Track plus a two-digit number.
     */
    fun chordString() : String {
        var string = " ("
        var index = 0
        for (chord in chordScale) {
            if (string.length > 2) string += "-"
            // On the sixth entry the dash is already added, giving " (A-B-C-D-E-...)".
            if (index > 4) return "$string...)"
            string += if (chord.embeddedTrack > 0) "Track${String.format("%02d", chord.embeddedTrack)}"
            else chord.chord
            index += 1
        }
        // Only a song whose sole chord is C yields an empty summary.
        if (string == " (C") return ""
        return "$string)"
    }

    fun toJSON() : String {
        return Gson().toJson(this)
    }

    /**
     * Replaces each entry of this song's list with a new ChordScale built from its fields, applies
     * exerciseName when set, and returns this same object.
     */
    fun copyToPlay() : Song {
        var s= this
        var i = 0
        for (c in chordScale) {
            s.chordScale.set(i, ChordScale(c.chord, c.noBeats, c.sectionEnd, c.chordVoiceName, c.scale, c.embeddedTrack, c.loop))
            exerciseName?.let { s.chordScale[i].setExercise(it) }
            i++
        }

        return s
    }

}

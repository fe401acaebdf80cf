package guitar.solo.songEdit

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import guitar.solo.guitar.MasterTrack

/**
 * idx indexes MasterTrack.song.chordScale; a cardHeight under 55dp leaves the diagram a zero or
 * negative height.
 */
internal class ChordDrawContent(private val idx: Int, private val cardHeight: Dp) {
    @Composable
    operator fun ColumnScope.invoke() {
        // The card's header takes 55dp; the chord diagram fills the rest
        DrawChord(MasterTrack.song.chordScale[idx].chordVoice.chordVoicing.chord(),
            cardHeight-55.dp)
    }
}

/*
 * Holds the song being played in one shared object; `startMasterTrack` must run before `song` is
 * read.
 */
package guitar.solo.guitar

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import guitar.solo.songs.Song

object MasterTrack {

    lateinit var song: Song

    var inEmbeddedTrack = false

    /**
     * This is Compose state, so composables that read it recompose when it changes.
     */
    var chordArrayCntr: MutableIntState = mutableIntStateOf(0)

    fun startMasterTrack(newSong: Song) {
        song = newSong
        inEmbeddedTrack = false
        chordArrayCntr.intValue = 0
    }
}

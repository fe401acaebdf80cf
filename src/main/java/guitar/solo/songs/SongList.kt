/*
 * Builds the song-picker screen as a lazy list: a heading, rows for the view model's trackList, a
 * second heading, then exercise rows chosen by pro status. Tapping a row either sends a non-pro
 * user to the "professional" route or stops playback, installs the song as the master track and
 * opens the "guitar" route. Rows with a YouTube name also get a button that opens the song's link.
 * getMyTracks assembles twelve slots, Track01 to Track12, from saved tracks or defaults and
 * numbers them from 1. getExercises returns copies of a fixed exercise set, which is shorter for
 * non-pro users.
 */
package guitar.solo.songs

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import guitar.solo.GuitarlyVM
import guitar.solo.chord.ChordScale
import guitar.solo.chord.MajR5C
import guitar.solo.sound.BillieJean

@Composable
fun SongList(navController: NavController, guitarlyVM: GuitarlyVM) {
    val context = LocalContext.current
    LazyColumn(
        modifier = Modifier.background(MaterialTheme.colorScheme.surface),
        contentPadding = PaddingValues(12.dp)
    ) {
        item { ListTitle(titleName = "My Tracks ...") }

        items(guitarlyVM.trackList) { track -> SongItem(navController, guitarlyVM, track, context) }

        item { ListTitle(titleName = "E X E R C I S E S ...") }

        // The exercise list is rebuilt with fresh copies each time this content block runs, so
        // rows never share Song objects with the constant definitions.
        val songs = getExercises(guitarlyVM.isPro)
        items(songs) { exercise -> SongItem(navController, guitarlyVM, exercise, context) }
    }
}

@Composable
fun ListTitle(titleName: String) {
    Surface(modifier = Modifier.fillMaxWidth(), color = MaterialTheme.colorScheme.secondary) {
        Text(
            text = titleName,
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 2.dp),
            color = MaterialTheme.colorScheme.onSecondary,
            style = MaterialTheme.typography.headlineSmall
        )
    }
}

@Composable
fun SongItem(navController: NavController, guitarlyVM: GuitarlyVM, song: Song, context: Context) {
    Surface(
        modifier = Modifier
            .padding(2.dp)
            .fillMaxWidth()
            .clickable {
                // Only a song whose index is 1 opens for a non-pro user. With getMyTracks that is
                // Track01, while Track02 (index 2) redirects. popUpTo("tracks") with inclusive
                // removes the tracks entry and everything above it from the back stack before the
                // pro screen is shown.
                if (!guitarlyVM.isPro && song.index != 1) {
                    navController.navigate("professional") { popUpTo("tracks") { inclusive = true } }
                } else {
                    // Playback is stopped before the master track is replaced, and the menu
                    // selection is reset to 0 before navigating, so the guitar screen opens on its
                    // first menu item.
                    guitarlyVM.onStop()
                    guitarlyVM.setMasterTrack(song)
                    guitarlyVM.selectedMenuItemIndex = 0
                    navController.navigate("guitar")
                }
            },
        color = MaterialTheme.colorScheme.surfaceVariant
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Column(
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 5.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                song.TrackString()
                // A null or empty youTubeName hides the whole link row. The link itself comes from
                // the separate youTube field.
                if (!song.youTubeName.isNullOrEmpty()) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The text takes 80% of the row width, leaving room for the icon button
                        // beside it.
                        Text(
                            text = song.youTubeName,
                            modifier = Modifier
                                .padding(horizontal = 10.dp, vertical = 1.dp)
                                .fillMaxWidth(0.8f),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodyMedium
                        )
                        IconButton(
                            onClick = {
                                /** Default Youtube app */
                                val uri = Uri.parse(song.youTube)
                                ContextCompat.startActivity(
                                    context,
                                    Intent(Intent.ACTION_VIEW, uri),
                                    null
                                )

                            },
                            modifier = Modifier.fillMaxSize(.3f)
                        ) {
                            Icon(
                                imageVector = IconRes.Youtube,
                                contentDescription = "Youtube",
                                tint = Color.Red
                            )
                        }
                    }
                }
            }
        }
    }
}


fun getMyTracks(guitarlyVM: GuitarlyVM): List<Song> {
    val myTracks = mutableListOf<Song>()
    // This is the template for empty slots Track02 to Track12, holding a single C chord-scale
    // entry.
    val nextTrack = Song(
        "Upgrade to Pro", "C", 120, 4, 80, BillieJean.name, 127, "EighthBass", 33, 120, 0, 0, 5, 2,
        chordScale = mutableListOf<ChordScale>(ChordScale("C", 4, false, ""))
    )

    //My Tracks.
    var song = guitarlyVM.getSavedTrack("Track01")
    if (song == null) {
        // A plain copy would share track01's chordScale list, so a new list is made and edits to
        // this slot leave the default untouched.
        song = track01.copy(chordScale = track01.chordScale.toMutableList())
        song.name = "Track01"
    }
    // Index 1 is the value SongItem treats as open to non-pro users.
    song.index = 1
    myTracks.add(song.copyToPlay())

    val tracksNum = listOf(
        "Track02",
        "Track03",
        "Track04",
        "Track05",
        "Track06",
        "Track07",
        "Track08",
        "Track09",
        "Track10",
        "Track11",
        "Track12"
    )
    // Pre-increment starts the numbering at 2, so Track02 gets 2 and Track12 gets 12, continuing
    // after Track01's 1.
    var index = 1
    tracksNum.forEach { trackNum ->
        song = guitarlyVM.getSavedTrack(trackNum)
        if (song == null) {
            // copy() is shallow, so the template's chordScale list is swapped for a new one right
            // away. Otherwise every empty slot would share one list.
            song = nextTrack.copy()
            song?.chordScale = mutableListOf(ChordScale("C", 4, false, MajR5C().name, ""))
            song?.name = trackNum
        }
        song?.index = ++index
        // song cannot be null here, since the branch above fills it when nothing was saved.
        myTracks.add(song?.copyToPlay()!!)
    }
    return myTracks
}

fun getExercises(isPro: Boolean): List<Song> {
    val exercises = ArrayList<Song>()
    // The pro list has 23 exercises. The non-pro list is a 13-item subset of it, kept in the same
    // order.
    val list = if (isPro) listOf(
        CAGED_Maj,
        CAGED_Min,
        I_V_ii7_IV_G,
        I_vi_IV_V_C,
        Minor_12bar,
        Jazz_blues,
        Ex_i7_IV9,
        OyeVa,
        Ii_V_I_G,
        Ii_V_I_C,
        Descending_ii_V_I,
        AutumnLeaves,
        DiatonicScaleF,
        DiatonicScaleR5,
        DiatonicScaleG,
        IonianWorkout,
        DorianWorkout,
        PhrygianWorkout,
        LydianWorkout,
        MixolydianWorkout,
        AeolianWorkout,
        LocrianWorkout,
        AlteredScaleWorkout
    ) else listOf(
        CAGED_Min,
        I_V_ii7_IV_G,
        I_vi_IV_V_C,
        Minor_12bar,
        Ex_i7_IV9,
        OyeVa,
        Ii_V_I_G,
        AutumnLeaves,
        DiatonicScaleG,
        IonianWorkout,
        DorianWorkout,
        MixolydianWorkout,
        AeolianWorkout
    )

    // Each exercise gets its own chordScale list, so changes made while playing do not alter the
    // shared exercise constants.
    list.forEach { exercise -> exercises.add(exercise.copy(chordScale = exercise.chordScale.toMutableList())) }
    return exercises
}

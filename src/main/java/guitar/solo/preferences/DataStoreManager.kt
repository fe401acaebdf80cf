/*
 * Persists app flags, the current track name and saved tracks in the default SharedPreferences.
 * Every write goes through one shared editor and is committed synchronously before the call
 * returns.
 */
package guitar.solo.preferences

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

import com.google.gson.Gson

import guitar.solo.songs.Song

class DataStoreManager(
    val context: Context
) {

    val settings: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    /**
     * Created once and reused, so edits from different setters collect in the same editor until
     * the next commit.
     */
    private val editor: SharedPreferences.Editor = settings.edit()

    /**
     * Defaults to true, so onboarding counts as pending until false is stored.
     */
    var onBoard: Boolean
        get() = settings.getBoolean("ONBOARD", true)
        set(value) {
            editor.putBoolean("ONBOARD", value)
            editor.commit()
        }

    var darkTheme: Boolean
        get() = settings.getBoolean("DARK_THEME", false)
        set(value) {
            editor.putBoolean("DARK_THEME", value)
            editor.commit()
        }

    var dynamicColour: Boolean
        get() = settings.getBoolean("DYNAMIC_COLOUR", false)
        set(value) {
            editor.putBoolean("DYNAMIC_COLOUR", value)
            editor.commit()
        }

    var isPro: Boolean
        get() = settings.getBoolean("IS_PRO", false)
        set(value) {
            editor.putBoolean("IS_PRO", value)
            editor.commit()
        }

    fun getCurrentSongName(): String {
        return settings.getString("CURRENT_SONG", "Track01") ?: "Track01"
    }

    fun saveCurrentSongName(songName: String) {
        editor.putString("CURRENT_SONG", songName)
        editor.commit()
    }

    /**
     * Stores the song's JSON under its own name as key, sharing the namespace with keys such as
     * ONBOARD; the commit inside saveCurrentSongName writes both edits together.
     */
    fun saveMySong(currentSong: Song) {
        editor.putString(currentSong.name, currentSong.toJSON())
        saveCurrentSongName(currentSong.name)
    }

    /**
     * Returns null when the key is missing or empty, or when Gson cannot parse the stored JSON
     * into a Song.
     */
    fun getMyTrack(trackName: String): Song? {
        val gson = Gson()
        var myTrack: Song? = null
        val json = settings.getString(trackName, "")
        if ((json == null) || (json.isEmpty())) return null
        try {
            myTrack = gson.fromJson(json, Song::class.java)
        } catch (e: Exception) {
            // unparsable JSON: return null
        }
        return myTrack
    }

}

package guitar.solo.sound

import android.content.Context
import android.util.Log

import guitar.solo.R

import java.io.File
import java.io.IOException

/**
 * Copies the soundfont asset to internal storage and initialises fluidsynth with it
 */
fun initSound(context:Context){
    try {
        val soundfontFile = context.getString(R.string.soundfont)
        // fluidsynth loads from a file path, so the asset is copied out first; a failed copy
        // throws.
        val soundfont = copyAssetToTmpFile(context, soundfontFile)
        PlayFluidSynth.fluidsynthInit(soundfont)
    } catch (e:IOException){
        Log.d("playFluidSynth.kt", "error loading fluidSynth")
        // Rethrown unchecked, so startup stops when the soundfont cannot be read.
        throw(RuntimeException(e))
    }
}

@Throws(IOException::class)
fun copyAssetToTmpFile(context: Context, fileName: String): String {
    val tmpFileName = "tmp_$fileName"
    val path = context.filesDir.toString() + "/" + tmpFileName

    // if file exists - return its path
    val file = File(context.filesDir, tmpFileName)
    // A copy left by an earlier run is reused; it only gets its name once it is complete.
    if ( file.isFile ) {
        return path
    }

    // else - copy file from assets and return its path
    try {
        context.assets.open(fileName).use { iS ->
            context.openFileOutput("$tmpFileName.part", 0).use { oS ->
                val bytesArray = ByteArray(4 * 1024)
                var b: Int
                // Copies in 4 KiB chunks; read returns -1 at end of stream, otherwise the byte
                // count b.
                while (iS.read(bytesArray).also { b = it } != -1) oS.write(bytesArray, 0, b)
            }
        }
        if (!File(context.filesDir, "$tmpFileName.part").renameTo(file)) throw IOException("cannot name $tmpFileName")
    } catch (e: Exception) {
        // Any failure while copying reaches the caller as an IOException.
        throw IOException(e)
    }
    return path
}

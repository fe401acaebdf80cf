/*
 * Declares the JNI entry points into the native fluidsynth library; that library must be loaded
 * before any of them is called, or the call fails with UnsatisfiedLinkError.
 */
package guitar.solo.sound

import androidx.activity.ComponentActivity

/**
 * fluidsynth interface to the native library
 */
object PlayFluidSynth : ComponentActivity() {
    external fun fluidsynthInit(soundfontPath:String)
    external fun fluidsynthProgramSelect(channel: Int, iPreset: Int)
    external fun fluidsynthPlayNote(channel: Int, key:Int, vel:Int)
    external fun fluidsynthNoteOff(channel: Int, key:Int, ticks:Int)
    external fun fluidsynthGain(level:Int)
    external fun fluidsynthReverb(level:Int)
}

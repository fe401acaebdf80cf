/*
 * JNI side of guitar.solo.sound.PlayFluidSynth over FluidSynth.
 * Sound goes through FluidSynth's file audio driver to the WAV named by the environment variable
 * GUITAR_SOLO_WAV, else guitar-solo.wav in the working directory. Calls before a good init do nothing.
 */
#include <jni.h>
#include <stdlib.h>
#include <fluidsynth.h>

static fluid_settings_t *settings;
static fluid_synth_t *synth;
static fluid_audio_driver_t *adriver;
static volatile int ready;

/* the driver writes the WAV header's sizes only when it is deleted */
static void closeWav(void) {
    delete_fluid_audio_driver(adriver);
}

JNIEXPORT void JNICALL
Java_guitar_solo_sound_PlayFluidSynth_fluidsynthInit(JNIEnv *env, jobject thiz, jstring soundfontPath) {
    /* a later init (a new view model) keeps the synth that is already playing */
    if (ready || soundfontPath == NULL) return;
    const char *path = (*env)->GetStringUTFChars(env, soundfontPath, NULL);
    if (path == NULL) return;
    if (path[0] != '\0' && fluid_is_soundfont(path)) {
        if (synth == NULL) {
            const char *wav = getenv("GUITAR_SOLO_WAV");
            settings = new_fluid_settings();
            fluid_settings_setstr(settings, "audio.driver", "file");
            fluid_settings_setstr(settings, "audio.file.name", wav != NULL && wav[0] != '\0' ? wav : "guitar-solo.wav");
            synth = new_fluid_synth(settings);
        }
        if (synth != NULL && fluid_synth_sfload(synth, path, 1) != FLUID_FAILED) {
            adriver = new_fluid_audio_driver(settings, synth);
            if (adriver != NULL) atexit(closeWav);
            ready = 1;
        }
    }
    (*env)->ReleaseStringUTFChars(env, soundfontPath, path);
}

JNIEXPORT void JNICALL
Java_guitar_solo_sound_PlayFluidSynth_fluidsynthProgramSelect(JNIEnv *env, jobject thiz, jint channel, jint iPreset) {
    if (ready) fluid_synth_program_change(synth, channel, iPreset);
}

JNIEXPORT void JNICALL
Java_guitar_solo_sound_PlayFluidSynth_fluidsynthPlayNote(JNIEnv *env, jobject thiz, jint channel, jint key, jint vel) {
    if (ready) fluid_synth_noteon(synth, channel, key, vel);
}

JNIEXPORT void JNICALL
Java_guitar_solo_sound_PlayFluidSynth_fluidsynthNoteOff(JNIEnv *env, jobject thiz, jint channel, jint key, jint ticks) {
    if (ready) fluid_synth_noteoff(synth, channel, key);
}

/* level 0..10 of the mixer; 10 gives gain 0.8, so drums, bass and chords together stay below clipping */
JNIEXPORT void JNICALL
Java_guitar_solo_sound_PlayFluidSynth_fluidsynthGain(JNIEnv *env, jobject thiz, jint level) {
    if (ready) fluid_synth_set_gain(synth, level * 0.08f);
}

/* level 0..10 of the mixer sets reverb level and room size 0..1 of all effect groups */
JNIEXPORT void JNICALL
Java_guitar_solo_sound_PlayFluidSynth_fluidsynthReverb(JNIEnv *env, jobject thiz, jint level) {
    if (ready) {
        fluid_synth_set_reverb_group_roomsize(synth, -1, level / 10.0);
        fluid_synth_set_reverb_group_level(synth, -1, level / 10.0);
    }
}

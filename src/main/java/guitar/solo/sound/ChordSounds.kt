/*
 * Holds the chord instruments as preset and name pairs: a short list for the free tier and a
 * longer one for pro. Lookups in both directions scan only the full list and return the first
 * match. Every free entry appears in the full list with the same preset, so names from either list
 * resolve.
 */
package guitar.solo.sound

import java.util.NoSuchElementException

/**
 * Free-tier choices, a subset of chordSoundsFull with matching presets.
 */
val chordSoundsFree = listOf(
    ChordSound(preset = 0,   name = "Acoustic Grand Piano"),
    ChordSound(preset = 4,   name = "Electric Piano 1"),
    ChordSound(preset = 17,  name = "Percussive Organ"),
    ChordSound(preset = 18,  name = "Rock Organ"),
    ChordSound(preset = 24,  name = "Nylon Acoustic Guitar"),
    ChordSound(preset = 26,  name = "Jazz Electric Guitar"),
    ChordSound(preset = 27,  name = "Clean Electric Guitar"),
    ChordSound(preset = 29,  name = "Overdrive Guitar"),
    ChordSound(preset = 48,  name = "String Ensemble" ),
    ChordSound(preset = 89,  name = "Warm Syn Pad"),
    ChordSound(preset = 91,  name = "Choir Syn Pad"),
    ChordSound(preset = 99,  name = "SFX Atmosphere"),
    ChordSound(preset = 103, name = "SFX Sci-fi"),
)

/**
 * Every lookup below scans this list, and its order sets the order of the pro menu. Presets and
 * names are unique here, so the first match is the only match.
 */
val chordSoundsFull = listOf(
    ChordSound(preset = 0,   name = "Acoustic Grand Piano"),
    ChordSound(preset = 2,   name = "Electric grand Piano"),
    ChordSound(preset = 4,   name = "Electric Piano 1"),
    ChordSound(preset = 5,   name = "Electric Piano 2"),
    ChordSound(preset = 17,  name = "Percussive Organ"),
    ChordSound(preset = 18,  name = "Rock Organ"),
    ChordSound(preset = 21,  name = "Accordion"),
    ChordSound(preset = 24,  name = "Nylon Acoustic Guitar"),
    ChordSound(preset = 25,  name = "Steel Acoustic Guitar"),
    ChordSound(preset = 26,  name = "Jazz Electric Guitar"),
    ChordSound(preset = 27,  name = "Clean Electric Guitar"),
    ChordSound(preset = 29,  name = "Overdrive Guitar"),
    ChordSound(preset = 30,  name = "Distorted Guitar"),
    ChordSound(preset = 48,  name = "String Ensemble" ),
    ChordSound(preset = 49,  name = "Slow String Ensemble" ),
    ChordSound(preset = 52,  name = "Choir Aahs" ),
    ChordSound(preset = 53,  name = "Voice Oohs" ),
    ChordSound(preset = 54,  name = "Syn Choir" ),
    ChordSound(preset = 82,  name = "Syn Calliope" ),
    ChordSound(preset = 85,  name = "Syn Voice" ),
    ChordSound(preset = 88,  name = "New Age Syn Pad"),
    ChordSound(preset = 89,  name = "Warm Syn Pad"),
    ChordSound(preset = 90,  name = "Polysynth Syn Pad"),
    ChordSound(preset = 91,  name = "Choir Syn Pad"),
    ChordSound(preset = 92,  name = "Bowed Syn Pad"),
    ChordSound(preset = 94,  name = "Halo Syn Pad"),
    ChordSound(preset = 95,  name = "Sweep Syn Pad"),
    ChordSound(preset = 96,  name = "SFX Rain"),
    ChordSound(preset = 97,  name = "SFX Soundtrack"),
    ChordSound(preset = 98,  name = "SFX Crystal"),
    ChordSound(preset = 99,  name = "SFX Atmosphere"),
    ChordSound(preset = 100, name = "SFX Brightness"),
    ChordSound(preset = 101, name = "SFX Goblins"),
    ChordSound(preset = 102, name = "SFX Echoes"),
    ChordSound(preset = 103, name = "SFX Sci-fi"),
)

/**
 * Finds a name by preset in the full list whatever the tier. For example, 30 gives "Distorted
 * Guitar", and an unlisted preset such as 1 falls back to the preset-0 name.
 */
fun getChordSoundName(idx: Int): String {
    chordSoundsFull.forEach() {
        if (it.preset == idx) return it.name
    }
    return "Acoustic Grand Piano"
}

/**
 * Inverse of getChordSoundName, using an exact, case-sensitive name match. An unlisted name
 * throws NoSuchElementException with the same message Kotlin's first { } gives.
 */
fun getChordSoundPreset(chordSound: String): Int {
    chordSoundsFull.forEach {
        if (it.name == chordSound) return it.preset
    }
    // Reached only when no name in the full list equals the argument.
    throw NoSuchElementException("Collection contains no element matching the predicate.")
}

/**
 * Returns names only, in list order, so a position in this list is not a preset number;
 * getChordSoundPreset turns a chosen name back into its preset.
 */
fun getChordSoundList(isPro: Boolean) = if (isPro)
    chordSoundsFull.map {it.name}
else
    chordSoundsFree.map {it.name}

/*
 * Defines a fixed set of practice songs as top-level Song values. Each song gets its positional
 * settings, a rhythm name and a bass name (usually read from an object in guitar.solo.sound,
 * sometimes given as plain strings) and named arguments that mark it as an exercise and choose an
 * exercise type and default. Each progression is a mutable list of ChordScale entries, each
 * pairing a chord symbol and a number with a voicing name read from a newly made chord object, and
 * sometimes a scale string. All these values are built together when the file's generated class is
 * first loaded. Because the lists are mutable and held by top-level vals, a change made through
 * any reference is seen by every later user.
 */
package guitar.solo.songs

import guitar.solo.chord.Alt7s5R6
import guitar.solo.chord.ChordScale
import guitar.solo.chord.Dom7R5A
import guitar.solo.chord.Dom7R5C
import guitar.solo.chord.Dom7R5S
import guitar.solo.chord.Dom7R6E
import guitar.solo.chord.Dom7R6J
import guitar.solo.chord.Dom9R5
import guitar.solo.chord.Maj7R5A
import guitar.solo.chord.Maj7R6E
import guitar.solo.chord.Maj7R6S
import guitar.solo.chord.Maj7s11R6
import guitar.solo.chord.MajR4D
import guitar.solo.chord.MajR5A
import guitar.solo.chord.MajR5C
import guitar.solo.chord.MajR6E
import guitar.solo.chord.MajR6G
import guitar.solo.chord.Min7R5A
import guitar.solo.chord.Min7R5J
import guitar.solo.chord.Min7R6J
import guitar.solo.chord.Min7b5R5
import guitar.solo.chord.Min7b5R6
import guitar.solo.chord.Min9R5
import guitar.solo.chord.MinR4D
import guitar.solo.chord.MinR6E
import guitar.solo.chord.MinR6G
import guitar.solo.chord.P5R6
import guitar.solo.sound.BillieJean
import guitar.solo.sound.BossaNova
import guitar.solo.sound.ChordBass
import guitar.solo.sound.EighthBJBass
import guitar.solo.sound.EighthBass
import guitar.solo.sound.FunkBass
import guitar.solo.sound.FunkRock
import guitar.solo.sound.JazzSwing
import guitar.solo.sound.JazzSwingSoft
import guitar.solo.sound.LeveeBreaks
import guitar.solo.sound.Motown
import guitar.solo.sound.PulseBass
import guitar.solo.sound.QuarterBass
import guitar.solo.sound.Rock
import guitar.solo.sound.RockRide
import guitar.solo.sound.RockShuffle
import guitar.solo.sound.WalkThisWay
import guitar.solo.sound.WalkingBass

/**
 * Four entries of 4, so the second ChordScale values sum to 16. The rhythm and bass come from
 * BillieJean.name and ChordBass.name. No entry sets scale, so each entry leaves it at ChordScale's
 * default.
 */
val I_V_ii7_IV_G = Song(
    "I-V-ii7-IV (Chord Tones)", "G", 100, 99, 60,
    BillieJean.name, 110, ChordBass.name, 33, 100, 24, 70, 5,
    exerciseName = "ChordTone", defaultExercise = 4, isExercise = true,
    chordScale = mutableListOf(
        ChordScale("G", 4, chordVoiceName = MajR6E().name),
        ChordScale("D", 4, chordVoiceName = MajR5A().name),
        ChordScale("Am7", 4, chordVoiceName = Min7R6J().name),
        ChordScale("C", 4, chordVoiceName = MajR5A().name)
    )
)

/**
 * defaultExercise is omitted here, so Song's default is used.
 */
val I_vi_IV_V_C = Song(
    "I-vi-IV-V in C (Chord Tones)", "C", 110, 99, 50,
    Rock.name, 110, ChordBass.name, 33, 80, 24, 60, 4,
    youTubeName = "YouTube channel",
    youTube = "https://www.youtube.com/channel/UCexampleChannelId000000",
    exerciseName = "ChordTone", isExercise = true,
    chordScale = mutableListOf(
        ChordScale("C", 4, chordVoiceName = MajR6E().name),
        ChordScale("Am7", 4, chordVoiceName = Min7R6J().name),
        ChordScale("F", 4, chordVoiceName = MajR5A().name),
        ChordScale("G", 4, chordVoiceName = MajR5A().name)
    )
)

/**
 * All five entries use chord C with 8 and the same scale string, so only the voicing differs from
 * entry to entry: MajR5C, MajR5A, MajR6G, MajR6E, then MajR4D. The list keeps them in that order.
 */
val CAGED_Maj = Song(
    "CAGED workout (Major Pentatonic)", "G", 120, 17, 70,
    Motown.name, 110, ChordBass.name, 33, 90, 2, 70, 5,
    exerciseName = "Pentatonic", defaultExercise = 2, isExercise = true,
    chordScale = mutableListOf(
        ChordScale("C", 8, chordVoiceName = MajR5C().name, scale = "C MajorPentatonic"),
        ChordScale("C", 8, chordVoiceName = MajR5A().name, scale = "C MajorPentatonic"),
        ChordScale("C", 8, chordVoiceName = MajR6G().name, scale = "C MajorPentatonic"),
        ChordScale("C", 8, chordVoiceName = MajR6E().name, scale = "C MajorPentatonic"),
        ChordScale("C", 8, chordVoiceName = MajR4D().name, scale = "C MajorPentatonic")
    )
)

/**
 * Built like CAGED_Maj: five entries of 8 with one shared scale string, cycling through Min7R5J,
 * Min7R5A, MinR6G, Min7R6J and MinR4D. The two voicings without a 7 in their names are paired with
 * the symbol Cm, and the rest with Cm7.
 */
val CAGED_Min = Song(
    "CAGED Workout (Minor Pentatonic)", "G", 120, 99, 60,
    WalkThisWay.name, 110, ChordBass.name, 33, 90, 24, 70, 5,
    exerciseName = "Pentatonic", defaultExercise = 2, isExercise = true,
    chordScale = mutableListOf(
        ChordScale("Cm7", 8, chordVoiceName = Min7R5J().name, scale = "C minorPentatonic"),
        ChordScale("Cm7", 8, chordVoiceName = Min7R5A().name, scale = "C minorPentatonic"),
        ChordScale("Cm", 8, chordVoiceName = MinR6G().name, scale = "C minorPentatonic"),
        ChordScale("Cm7", 8, chordVoiceName = Min7R6J().name, scale = "C minorPentatonic"),
        ChordScale("Cm", 8, chordVoiceName = MinR4D().name, scale = "C minorPentatonic")
    )
)

/**
 * Nine entries whose second values are 4, 4, 8, 8, 8, 4, 4, 4 and 4, summing to 48. Bm7 always
 * uses Min7R6J, while Em7 and F#m7 use Min7R5A, and the closing F#m9 switches to Min9R5. The blank
 * line inside the list only aids reading and does not change it.
 */
val Minor_12bar = Song(
    "12 Bar Minor Blues (Pentatonic)", "Bm", 92, 17, 65,
    RockShuffle.name, 127, EighthBass.name, 33, 90, 4, 70, 7,
    exerciseName = "ChordTone", defaultExercise = 0, isExercise = true,
    chordScale = mutableListOf(
        ChordScale("Bm7", 4, chordVoiceName = Min7R6J().name),
        ChordScale("Em7", 4, chordVoiceName = Min7R5A().name),
        ChordScale("Bm7", 8, chordVoiceName = Min7R6J().name),
        ChordScale("Em7", 8, chordVoiceName = Min7R5A().name),
        ChordScale("Bm7", 8, chordVoiceName = Min7R6J().name),

        ChordScale("F#m7", 4, chordVoiceName = Min7R5A().name),
        ChordScale("Em7", 4, chordVoiceName = Min7R5A().name),
        ChordScale("Bm7", 4, chordVoiceName = Min7R6J().name),
        ChordScale("F#m9", 4, chordVoiceName = Min9R5().name)
    )
)

/**
 * Twelve entries summing to 4+4+8+8+4+4+4+4+2+2+2+2 = 48. Bb7 always uses Dom7R6J, while Eb7, G7
 * and F7 use Dom7R5A and each Cm7 uses Min7R6J. The last four entries of 2 run Bb7, G7, Cm7, F7.
 */
val Jazz_blues = Song(
    "12 bar Jazzy Blues (Chord Tones)", "A", 86, 17, 70,
    RockShuffle.name, 127, EighthBass.name, 33, 100, 2, 70, 7,
    exerciseName = "ChordTone", defaultExercise = 1, isExercise = true,
    chordScale = mutableListOf(
        ChordScale("Bb7", 4, chordVoiceName = Dom7R6J().name),
        ChordScale("Eb7", 4, chordVoiceName = Dom7R5A().name),
        ChordScale("Bb7", 8, chordVoiceName = Dom7R6J().name),
        ChordScale("Eb7", 8, chordVoiceName = Dom7R5A().name),
        ChordScale("Bb7", 4, chordVoiceName = Dom7R6J().name),

        ChordScale("G7", 4, chordVoiceName = Dom7R5A().name),
        ChordScale("Cm7", 4, chordVoiceName = Min7R6J().name),
        ChordScale("F7", 4, chordVoiceName = Dom7R5A().name),
        ChordScale("Bb7", 2, chordVoiceName = Dom7R6J().name),
        ChordScale("G7", 2, chordVoiceName = Dom7R5A().name),

        ChordScale("Cm7", 2, chordVoiceName = Min7R6J().name),
        ChordScale("F7", 2, chordVoiceName = Dom7R5A().name)
    )
)

/**
 * Two entries of 4, Am7 then D9, with no scale strings. The bass is passed as the literal
 * "FunkBass" rather than FunkBass.name, so renaming that object would not change this text.
 */
val Ex_i7_IV9 = Song(
    "Pentatonic (i7-IV9)", "C", 112, 89, 80,
    BossaNova.name, 127, "FunkBass", 39, 100, 0, 70, 3,
    exerciseName = "Pentatonic", defaultExercise = 9, isExercise = true,
    chordScale = mutableListOf(
        ChordScale("Am7", 4, chordVoiceName = Min7R6J().name),
        ChordScale("D9", 4, chordVoiceName = Dom9R5().name),
    )
)

/**
 * Has the same Am7 and D9 entries and voicings as Ex_i7_IV9, but each entry names a scale: A
 * minorPentatonic for the first and A Dorian for the second. The rhythm and bass are string
 * literals with no matching import here, so nothing in this file checks them against any object.
 */
val OyeVa = Song(
    "ii-V Pentatonic", "G", 110, 24, 80,
    "FourOnTheFloor", 127, "BluesBass", 33, 120, 90, 70, 5,
    exerciseName = "Pentatonic", defaultExercise = 10, isExercise = true,
    chordScale = mutableListOf(
        ChordScale("Am7", 4, chordVoiceName = Min7R6J().name, scale = "A minorPentatonic"),
        ChordScale("D9", 4, chordVoiceName = Dom9R5().name, scale = "A Dorian"),
    )
)

/**
 * Seven entries of 8, one for each scale string from F Ionian through E Locrian, each using
 * Maj7R6E, MinR6E, Dom7R6E or Min7b5R6. Only twelve positional values are passed, so Song's
 * thirteenth positional parameter takes its default.
 */
val DiatonicScaleF = Song(
    "Diatonic Modes F", "G", 100, 49, 45,
    BillieJean.name, 110, ChordBass.name, 33, 127, 24, 80,
    exerciseName = "3NPS", defaultExercise = 0, isExercise = true,
    chordScale = mutableListOf(
        ChordScale("Fmaj", 8, chordVoiceName = Maj7R6E().name, scale = "F Ionian"),
        ChordScale("Gm", 8, chordVoiceName = MinR6E().name, scale = "G Dorian"),
        ChordScale("Am", 8, chordVoiceName = MinR6E().name, scale = "A Phrygian"),
        ChordScale("Bbmaj", 8, chordVoiceName = Maj7R6E().name, scale = "Bb Lydian"),
        ChordScale("C7", 8, chordVoiceName = Dom7R6E().name, scale = "C Mixolydian"),
        ChordScale("Dm", 8, chordVoiceName = MinR6E().name, scale = "D Aeolian"),
        ChordScale("Em7b5", 8, chordVoiceName = Min7b5R6().name, scale = "E Locrian")
    )
)

/**
 * Also passes only twelve positional values. Of its seven entries of 4, only the second to fourth
 * set a scale, so Gmaj7, D7, Em and F#m7b5 keep ChordScale's default. Its exerciseName, "3NPS
 * Arpeggio", is shared only with LydianWorkout.
 */
val DiatonicScaleG = Song(
    "Diatonic Scale G", "G", 100, 99, 60,
    BillieJean.name, 110, ChordBass.name, 33, 100, 0, 70,
    exerciseName = "3NPS Arpeggio", defaultExercise = 1, isExercise = true,
    chordScale = mutableListOf(
        ChordScale("Gmaj7", 4, chordVoiceName = Maj7R6E().name),
        ChordScale("Am7", 4, chordVoiceName = Min7R6J().name, scale = "A Dorian"),
        ChordScale("Bm7", 4, chordVoiceName = Min7R5A().name, scale = "B Phrygian"),
        ChordScale("Cmaj7", 4, chordVoiceName = Maj7R5A().name, scale = "C Lydian"),
        ChordScale("D7", 4, chordVoiceName = Dom7R5A().name),
        ChordScale("Em", 4, chordVoiceName = Min7R5A().name),
        ChordScale("F#m7b5", 4, chordVoiceName = Min7b5R6().name)
    )
)

/**
 * Seven entries of 4 in C, with scale strings only on the second to fourth entries. The voicings
 * are mostly Maj7R5A and Min7R5A, switching to Dom7R6E for G7, Min7R6J for Am7 and Min7b5R5 for
 * Bm7b5.
 */
val DiatonicScaleR5 = Song(
    "Diatonic Scale C", "G", 120, 49, 50,
    Rock.name, 110, ChordBass.name, 33, 100, 0, 70, 5,
    exerciseName = "3NPS", defaultExercise = 1, isExercise = true,
    chordScale = mutableListOf(
        ChordScale("Cmaj7", 4, chordVoiceName = Maj7R5A().name),
        ChordScale("Dm7", 4, chordVoiceName = Min7R5A().name, scale = "D Dorian"),
        ChordScale("Em7", 4, chordVoiceName = Min7R5A().name, scale = "E Phrygian"),
        ChordScale("Fmaj7", 4, chordVoiceName = Maj7R5A().name, scale = "F Lydian"),
        ChordScale("G7", 4, chordVoiceName = Dom7R6E().name),
        ChordScale("Am7", 4, chordVoiceName = Min7R6J().name),
        ChordScale("Bm7b5", 4, chordVoiceName = Min7b5R5().name)
    )
)

/**
 * Eight entries of 4, summing to 32, none with a scale. The rhythm and bass are the literals
 * "JazzSwingSoft" and "WalkingBass", although both objects are imported and used through .name
 * elsewhere in this file, so these literals change only if edited by hand. F7 is paired with
 * Dom9R5 and GAlt with Alt7s5R6.
 */
val AutumnLeaves = Song(
    "Autumn Leaves (Triads)", "Gm", 128, 0, 70,
    "JazzSwingSoft", 127, "WalkingBass", 32, 120, 24, 60, 4,
    exerciseName = "3NPS", defaultExercise = 14, isExercise = true,
    chordScale = mutableListOf(
        ChordScale("Cm7", 4, chordVoiceName = Min7R6J().name),
        ChordScale("F7", 4, chordVoiceName = Dom9R5().name),
        ChordScale("Bbmaj7", 4, chordVoiceName = Maj7R6E().name),
        ChordScale("Ebmaj7", 4, chordVoiceName = Maj7R5A().name),
        ChordScale("Am7b5", 4, chordVoiceName = Min7b5R6().name),
        ChordScale("D7", 4, chordVoiceName = Dom7R5C().name),
        ChordScale("Gm7", 4, chordVoiceName = Min7R6J().name),
        ChordScale("GAlt", 4, chordVoiceName = Alt7s5R6().name)
    )
)

/**
 * defaultExercise is omitted, so its default applies. Only the first entry names a scale.
 */
val IonianWorkout = Song(
    "Ionian Workout", "G", 96, 82, 60,
    FunkRock.name, 110, QuarterBass.name, 33, 127, 0, 70, 5,
    exerciseName = "3NPS", isExercise = true,
    chordScale = mutableListOf(
        ChordScale("Cmaj7", 8, chordVoiceName = Maj7R6E().name, scale = "C Lydian"),
        ChordScale("Gmaj7", 8, chordVoiceName = Maj7R6E().name),
    )
)

/**
 * Two entries of 8, Amin7 and Bmin7, both using Min7R6J, so only the chord symbol changes between
 * them.
 */
val DorianWorkout = Song(
    "Dorian Workout", "G", 96, 99, 50,
    RockRide.name, 110, ChordBass.name, 32, 100, 24, 70, 5,
    exerciseName = "3NPS", defaultExercise = 3, isExercise = true,
    chordScale = mutableListOf(
        ChordScale("Amin7", 8, chordVoiceName = Min7R6J().name),
        ChordScale("Bmin7", 8, chordVoiceName = Min7R6J().name),
    )
)

/**
 * Four entries of 4, all using P5R6. A5 appears first and last, so the list begins and ends on the
 * same chord.
 */
val PhrygianWorkout = Song(
    "Phrygian Workout", "G", 96, 82, 50,
    LeveeBreaks.name, 110, EighthBass.name, 33, 120, 30, 50, 7,
    exerciseName = "3NPS", defaultExercise = 2, isExercise = true,
    chordScale = mutableListOf(
        ChordScale("A5", 4, chordVoiceName = P5R6().name),
        ChordScale("C5", 4, chordVoiceName = P5R6().name),
        ChordScale("G5", 4, chordVoiceName = P5R6().name),
        ChordScale("A5", 4, chordVoiceName = P5R6().name),
    )
)

/**
 * One entry, Cmaj7#11 with 8 and Maj7s11R6. Like AlteredScaleWorkout, it has a one-element list.
 * It shares the rhythm LeveeBreaks and the bass EighthBass with PhrygianWorkout.
 */
val LydianWorkout = Song(
    "Lydian Workout", "G", 96, 82, 70,
    LeveeBreaks.name, 110, EighthBass.name, 33, 100, 90, 50, 7,
    exerciseName = "3NPS Arpeggio", defaultExercise = 0, isExercise = true,
    chordScale = mutableListOf(
        ChordScale("Cmaj7#11", 8, chordVoiceName = Maj7s11R6().name),
    )
)

/**
 * Four entries of 8, all using Dom7R6E, moving A7, G7, D7 and back to A7. Like the two workouts
 * after it, it sets defaultExercise to 8.
 */
val MixolydianWorkout = Song(
    "Mixolydian Workout", "G", 126, 17, 70,
    BillieJean.name, 110, EighthBass.name, 33, 110, 29, 50, 7,
    exerciseName = "3NPS", defaultExercise = 8, isExercise = true,
    chordScale = mutableListOf(
        ChordScale("A7", 8, chordVoiceName = Dom7R6E().name),
        ChordScale("G7", 8, chordVoiceName = Dom7R6E().name),
        ChordScale("D7", 8, chordVoiceName = Dom7R6E().name),
        ChordScale("A7", 8, chordVoiceName = Dom7R6E().name),
    )
)

/**
 * Has the same chord list as DorianWorkout, Amin7 and Bmin7 of 8 with Min7R6J, but built from
 * separate ChordScale objects in a separate list, so changing one list does not alter the other.
 * The differences are in the positional values, the rhythm FunkRock and the bass FunkBass.
 */
val AeolianWorkout = Song(
    "Aeolian Workout", "G", 96, 82, 70,
    FunkRock.name, 110, FunkBass.name, 33, 127, 0, 80, 6,
    exerciseName = "3NPS", defaultExercise = 8, isExercise = true,
    chordScale = mutableListOf(
        ChordScale("Amin7", 8, chordVoiceName = Min7R6J().name),
        ChordScale("Bmin7", 8, chordVoiceName = Min7R6J().name),
    )
)

/**
 * Two entries of 8: Bm7b5 with Min7b5R6, then Cmaj7 with Maj7R6S. The bass is EighthBJBass, which
 * no other song in this file uses.
 */
val LocrianWorkout = Song(
    "Locrian Workout", "C", 120, 17, 70,
    BillieJean.name, 110, EighthBJBass.name, 33, 110, 30, 50, 4,
    exerciseName = "3NPS", defaultExercise = 8, isExercise = true,
    chordScale = mutableListOf(
        ChordScale("Bm7b5", 8, chordVoiceName = Min7b5R6().name),
        ChordScale("Cmaj7", 8, chordVoiceName = Maj7R6S().name),
    )
)

/**
 * Passes twelve positional values, leaving the thirteenth to Song's default. Am7 takes MinR6G and
 * D7 takes Dom7R5C, each with 4, while Gmaj7 gets 8, for a total of 16.
 */
val Ii_V_I_G = Song(
    "ii-V-I Arpeggios (G)", "G", 132, 24, 60,
    JazzSwing.name, 100, WalkingBass.name, 32, 100, 0, 70,
    exerciseName = "ChordTone", defaultExercise = 4, isExercise = true,
    chordScale = mutableListOf(
        ChordScale("Am7", 4, chordVoiceName = MinR6G().name),
        ChordScale("D7", 4, chordVoiceName = Dom7R5C().name),
        ChordScale("Gmaj7", 8, chordVoiceName = Maj7R6E().name),
    )
)

/**
 * Has the same 4, 4, 8 layout as Ii_V_I_G, but in C, with Min7R5J, Dom7R6J and Maj7R5A. It gives
 * all thirteen positional values and sets defaultExercise to 5.
 */
val Ii_V_I_C = Song(
    "ii-V-I Arpeggios (C)", "G", 100, 24, 50,
    JazzSwingSoft.name, 110, WalkingBass.name, 32, 100, 0, 80, 5,
    exerciseName = "ChordTone", defaultExercise = 5, isExercise = true,
    chordScale = mutableListOf(
        ChordScale("Dm7", 4, chordVoiceName = Min7R5J().name),
        ChordScale("G7", 4, chordVoiceName = Dom7R6J().name),
        ChordScale("Cmaj7", 8, chordVoiceName = Maj7R5A().name),
    )
)

/**
 * Nine entries in three groups of maj7 with 8, m7 with 4 and 7 with 4, summing to 48. Each group
 * starts a whole step lower (C, Bb, then Ab) and reuses the same three voicings: Maj7R6S, Min7R6J
 * and Dom7R5S. The rhythm is the literal "JazzSwing", while Ii_V_I_G uses JazzSwing.name, so the
 * compiler does not link the two.
 */
val Descending_ii_V_I = Song(
    "Descending ii-V-I", "Cm", 140, 4, 70,
    "JazzSwing", 127, WalkingBass.name, 32, 110, 3, 70, 5,
    exerciseName = "ChordTone", defaultExercise = 6, isExercise = true,
    chordScale = mutableListOf(
        ChordScale("Cmaj7", 8, chordVoiceName = Maj7R6S().name),
        ChordScale("Cm7", 4, chordVoiceName = Min7R6J().name),
        ChordScale("F7", 4, chordVoiceName = Dom7R5S().name),
        ChordScale("Bbmaj7", 8, chordVoiceName = Maj7R6S().name),
        ChordScale("Bbm7", 4, chordVoiceName = Min7R6J().name),
        ChordScale("Eb7", 4, chordVoiceName = Dom7R5S().name),
        ChordScale("Abmaj7", 8, chordVoiceName = Maj7R6S().name),
        ChordScale("Abm7", 4, chordVoiceName = Min7R6J().name),
        ChordScale("Db7", 4, chordVoiceName = Dom7R5S().name),
    )
)

/**
 * This is a single chord of 8. defaultExercise and the thirteenth positional argument are both left to
 * their defaults.
 */
val AlteredScaleWorkout = Song(
    "Altered Scale workout", "G", 100, 4, 60,
    LeveeBreaks.name, 110, PulseBass.name, 33, 127, 0, 80,
    exerciseName = "3NPS", isExercise = true,
    chordScale = mutableListOf(
        ChordScale("CAlt", 8, chordVoiceName = Alt7s5R6().name),
    )
)

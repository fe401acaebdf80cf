/*
 * Maps stored pattern names to Drums objects and builds the pattern menu for each tier.
 */
package guitar.solo.sound

import guitar.solo.GuitarlyVM

/**
 * Each name in either menu list has its own branch here. "QuarterNoteTap" maps to QuarterTap, and
 * any unknown name gives Rock.
 */
fun setDrumsFromName(drumsName: String): Drums = when (drumsName) {
    "BillieJean" -> BillieJean
    "BossaNova" -> BossaNova
    "Disco" -> Disco
    "RockRide" -> RockRide
    "Rock" -> Rock
    "Conga" -> Conga
    "SonClave" -> SonClave
    "WalkThisWay" -> WalkThisWay
    "Funk" -> Funk
    "FunkRock" -> FunkRock
    "BigBeat" -> BigBeat
    "RockShuffle" -> RockShuffle
    "QuarterNoteTap" -> QuarterTap
    "JazzSwingSoft" -> JazzSwingSoft
    "Motown" -> Motown
    "LeveeBreaks" -> LeveeBreaks
    "JazzSwing" -> JazzSwing
    "ImpeachThePresident" -> ImpeachThePresident
    else -> Rock
}

@Suppress("unused")
fun countIn(beat: Int, tapsPerBeat: Int, velocity: Int) {
    // This fires on the first tap of each beat. With two taps per beat, beats 1, 3, 5 and 7 sound;
    // beat 0 gives -1 and stays silent.
    if ((beat -1) % tapsPerBeat == 0)
        PlayFluidSynth.fluidsynthPlayNote(channel = 9, key = 37, vel = velocity)
}

/**
 * The free list is a subset of the pro list, and its names are the strings that setDrumsFromName
 * expects.
 */
fun getDrumPatternList(guitarlyVM: GuitarlyVM) = when (guitarlyVM.isPro) {
    true -> listOf("BillieJean", "BossaNova","Disco", "RockRide", "Rock",
        "Conga", "SonClave",  "QuarterNoteTap", "RockShuffle", "JazzSwing",
        "JazzSwingSoft", "Motown", "BigBeat", "ImpeachThePresident", "Funk", "FunkRock", "LeveeBreaks", "WalkThisWay")
    else -> listOf("BillieJean", "BossaNova","Disco", "RockRide", "Rock",
        "Conga", "QuarterNoteTap", "RockShuffle", "JazzSwing",  "BigBeat", "ImpeachThePresident", "Funk")
}

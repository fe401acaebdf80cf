/*
 * Defines the bass-pattern contract and the shared fill helpers that pattern objects call on each
 * tap. Each helper turns the tap counter into an eighth-note slot 1–8 with getEighths, where 0
 * means no eighth falls on that tap. It then calls PlayingBass.playBass with an index into the
 * current chord's bassMidiNotes plus a semitone offset. The helpers read shared gVM state: tap
 * counter, bar number, volume, chord scale and the next bar's root. getBassPatternList supplies
 * the names offered, and setBassFromName maps a name back to its pattern object.
 */
package guitar.solo.sound

import guitar.solo.GuitarlyVM
import kotlin.random.Random

interface Bass {
    val name: String
    fun playBass(gVM: GuitarlyVM)
}

/**
 * Pro users get sixteen names and others get ten; setBassFromName handles every name in either
 * list.
 */
fun getBassPatternList(gVM:GuitarlyVM):List <String>{
    return if(gVM.isPro)
        listOf<String>("BluesBass","BoogieBass","BossBass", "ChordBass", "EighthBass","EighthBass2","EighthBJBass",
            "PentaBass", "FunkBass", "GypsyJazzBass", "PulseBass", "QuarterBass", "RumbleBass", "StandardBass", "Tresillo", "WalkingBass")
    else    listOf<String>("BluesBass","BoogieBass","BossBass", "ChordBass", "EighthBass", "FunkBass", "PulseBass", "QuarterBass", "RumbleBass", "StandardBass")
}

/**
 * Any unknown name falls back to StandardBass instead of throwing.
 */
fun setBassFromName(bassName: String): Bass {
    return when (bassName) {
        "BossBass" -> BossBass
        "WalkingBass" -> WalkingBass
        "StandardBass" -> StandardBass
        "GypsyJazzBass" -> GypsyJazzBass
        "EighthBJBass" -> EighthBJBass
        "ChordBass" -> ChordBass
        "EighthBass" -> EighthBass
        "PentaBass" -> PentaBass
        "EighthBass2" -> EighthBass2
        "QuarterBass" -> QuarterBass
        "PulseBass" -> PulseBass
        "BluesBass" -> BluesBass
        "RumbleBass" -> RumbleBass
        "BoogieBass" -> BoogieBass
        "FunkBass" -> FunkBass
        "Tresillo" -> Tresillo
        else -> StandardBass

    }
}

/**
 * Only the bar's second half sounds: eighth 6 plays index 2 an octave down, eighth 7 plays index 0
 * only when currBar is a multiple of 4, and eighth 8 plays index 3 an octave down.
 */
fun fill2(gVM: GuitarlyVM) {
    when (getEighths(gVM.beatPattern.tapsPerBeat, gVM.tapCntr)) {
        6 -> PlayingBass.playBass(2, gVM.bassVol, gVM.playingChordScale.bassMidiNotes, -12)
        7 -> if (gVM.currBar % 4 == 0)
            PlayingBass.playBass(0, gVM.bassVol, gVM.playingChordScale.bassMidiNotes, 0)
        8 -> PlayingBass.playBass(3, gVM.bassVol, gVM.playingChordScale.bassMidiNotes, -12)
        0 -> {}
    }
}

/**
 * Eighths 1 and 7 always play index 0. On even bars, eighth 4 plays index 0 down 5 semitones and
 * eighth 5 plays index 3 an octave down. On odd bars the same figure lands one eighth later.
 */
fun bluesFill1(gVM: GuitarlyVM) {
    when (getEighths(gVM.beatPattern.tapsPerBeat, gVM.tapCntr)) {
        1, 7 -> PlayingBass.playBass(0, gVM.bassVol, gVM.playingChordScale.bassMidiNotes, 0)
        4 -> if (gVM.currBar % 2 == 0)
            PlayingBass.playBass(0, gVM.bassVol, gVM.playingChordScale.bassMidiNotes, -5)
        5 -> if (gVM.currBar % 2 == 0)
            PlayingBass.playBass(3, gVM.bassVol, gVM.playingChordScale.bassMidiNotes, -12)
        else PlayingBass.playBass(0, gVM.bassVol, gVM.playingChordScale.bassMidiNotes, -5)
        6 -> if (gVM.currBar % 2 == 1)
            PlayingBass.playBass(3, gVM.bassVol, gVM.playingChordScale.bassMidiNotes, -12)
    }
}


/**
 * Eighth 1 plays index 0, eighth 7 plays the leading note, and eighths 2 and 8 rest. Eighths 3–6
 * choose a walk from the interval between the current bass note and the next root. For example, 40
 * moving to 47 takes WBwalkUp and plays 40 plus 4 and then 40 plus 5.
 */
fun turnAround(gVM: GuitarlyVM, mute: Boolean = false ) {

    val eighth = getEighths(gVM.beatPattern.tapsPerBeat, gVM.tapCntr)
    if (eighth == 0) return
    // muted turnaround silences the even eighths
    if (mute && (eighth == 2 || eighth == 4 || eighth == 6 || eighth == 8)) {
        PlayingBass.playBass(-1, gVM.bassVol, gVM.playingChordScale.bassMidiNotes, 0)
        return
    }
    when (eighth) {
        1 -> PlayingBass.playBass(0, gVM.bassVol, gVM.playingChordScale.bassMidiNotes, 0)
        7 -> leadingNote(gVM)
        2, 8 -> {}
        else -> {
            val nextBass = gVM.nextBarBassRoot()
            // A whole step either way, a fifth down or a fourth up to the next root all take
            // WB2and0.
            if (gVM.playingChordScale.bassMidiNotes[0] == nextBass - 2
                || gVM.playingChordScale.bassMidiNotes[0] == nextBass + 2
                || gVM.playingChordScale.bassMidiNotes[0] == nextBass + 7
                || gVM.playingChordScale.bassMidiNotes[0] == nextBass - 5
            )
                WB2and0(gVM.playingChordScale.bassMidiNotes, gVM.bassVol, eighth)
            else {
                if (gVM.playingChordScale.bassMidiNotes[0] == nextBass - 7) {
                    // The return keeps the bar-parity walk below from also playing.
                    WBwalkUp(
                        gVM.playingChordScale.bassMidiNotes,
                        gVM.bassVol,
                        eighth
                    )
                    return
                }
                else if (gVM.playingChordScale.bassMidiNotes[0] == nextBass - 4) {
                    WB2and1(
                        gVM.playingChordScale.bassMidiNotes,
                        gVM.bassVol,
                        eighth
                    )
                    return
                }

                // For other intervals, even bars climb to index 1 and then index 2 on eighths 3
                // and 5, while odd bars use WB2and1.
                if (gVM.currBar % 2 == 0) {

                    when (eighth) {
                        3 -> PlayingBass.playBass(1, gVM.bassVol, gVM.playingChordScale.bassMidiNotes, 0)
                        5 -> PlayingBass.playBass(2, gVM.bassVol, gVM.playingChordScale.bassMidiNotes, 0)
                    }
                }

                else
                    WB2and1(gVM.playingChordScale.bassMidiNotes, gVM.bassVol, eighth)
            }
        }
    }
}

/**
 * Eighth 3 plays index 2 and eighth 5 plays index 1. Eighth 6 repeats index 1 only when
 * Random.nextBoolean is true, so the walk varies from pass to pass.
 */
fun WB2and1(bassMidiNotes: List<Int>, bassVol: Int, tap: Int) {

    when (tap) {

        3 -> PlayingBass.playBass(2, bassVol, bassMidiNotes, 0)
        6 -> if (Random.nextBoolean() == true) PlayingBass.playBass(1, bassVol, bassMidiNotes, 0)

        5 -> PlayingBass.playBass(1, bassVol, bassMidiNotes, 0)


    }
}

/**
 * Eighth 3 plays index 2, eighth 4 repeats it on a coin flip, and eighth 5 returns to index 0.
 */
fun WB2and0(bassMidiNotes: List<Int>, bassVol: Int, tap: Int) {
    when (tap) {
        3 -> PlayingBass.playBass(2, bassVol, bassMidiNotes, 0)
        4 -> if (Random.nextBoolean() == true) PlayingBass.playBass(2, bassVol, bassMidiNotes, 0)
        5 -> PlayingBass.playBass(0, bassVol, bassMidiNotes, 0)

    }
}

fun WBwalkUp(bassMidiNotes: List<Int>, bassVol: Int, tap: Int) {
    when (tap) {
        3 -> PlayingBass.playBass(0, bassVol, bassMidiNotes, 4)
        5 -> PlayingBass.playBass(0, bassVol, bassMidiNotes, 5)

    }
}

/**
 * A one-element list makes index 0 the next bar's root. The -1 offset approaches it from a half
 * step below, but if the root does not change the root is repeated; for example, a next root of 45
 * played against 40 sounds 45 minus 1.
 */
fun leadingNote(gVM: GuitarlyVM) {
    val nextRoot = listOf(gVM.nextBarBassRoot())
    val halfStep = if (nextRoot[0] == gVM.playingChordScale.bassMidiNotes[0]) 0 else -1
    PlayingBass.playBass(0, gVM.bassVol, nextRoot, halfStep)
}


/**
 * The caller passes the eighth slot already converted. On eighth 4 the offset is 9 when index 1
 * lies 4 semitones above index 0, and 10 otherwise, so the list needs at least two notes.
 */
fun eighthsFill1(gVM: GuitarlyVM, tap: Int) {
    when (tap) {
        1, 2 -> PlayingBass.playBass(0, gVM.bassVol, gVM.playingChordScale.bassMidiNotes, 0)
        4 -> PlayingBass.playBass(
            0, gVM.bassVol, gVM.playingChordScale.bassMidiNotes,
            noteOffset = if (gVM.playingChordScale.bassMidiNotes[0] + 4 == gVM.playingChordScale.bassMidiNotes[1]) 9 else 10
        )

        3, 5 -> PlayingBass.playBass(0, gVM.bassVol, gVM.playingChordScale.bassMidiNotes, 7)

        7, 8 -> PlayingBass.playBass(0, gVM.bassVol, gVM.playingChordScale.bassMidiNotes, 0)
    }
}

/**
 * Bar parity affects only eighth 2, and the fill ends with the leading note on eighth 8.
 */
fun eighthsFill2(gVM: GuitarlyVM, tap: Int) {
    when (tap) {
        1, 6 -> PlayingBass.playBass(0, gVM.bassVol, gVM.playingChordScale.bassMidiNotes, 0)

        3, 4, 7 -> PlayingBass.playBass(2, gVM.bassVol, gVM.playingChordScale.bassMidiNotes, 0)
        5 -> PlayingBass.playBass(1, gVM.bassVol, gVM.playingChordScale.bassMidiNotes, 0)
        2 -> if (gVM.currBar % 2 == 0) PlayingBass.playBass(0, gVM.bassVol, gVM.playingChordScale.bassMidiNotes, 0)
        8 -> leadingNote(gVM)
    }
}

/**
 * Plays indexes 0, 1 and 2 in pairs, with 10 semitones above index 0 on eighth 6.
 */
fun eighthsFill3(gVM: GuitarlyVM, tap: Int) {
    when (tap) {
        1, 2, 8 -> PlayingBass.playBass(0, gVM.bassVol, gVM.playingChordScale.bassMidiNotes, 0)
        3, 4 -> PlayingBass.playBass(1, gVM.bassVol, gVM.playingChordScale.bassMidiNotes, 0)
        5, 7 -> PlayingBass.playBass(2, gVM.bassVol, gVM.playingChordScale.bassMidiNotes, 0)
        6 -> PlayingBass.playBass(0, gVM.bassVol, gVM.playingChordScale.bassMidiNotes, 10)
    }
}

/**
 * With 4 taps per beat, odd taps 1 to 15 map to eighths 1–8; for example, tap 9 gives 5. With 3
 * taps per beat, taps 1, 3, 4, 6, 7, 9, 10 and 12 map to 1–8. Other taps return 0, which the fills
 * treat as silence. Any other tapsPerBeat returns tapCnt unchanged.
 */
fun getEighths(tapsPerBeat: Int, tapCnt: Int): Int {  // translate tapCntr to 8ths

    return when (tapsPerBeat) {
        4 -> {
            when (tapCnt) {
                1 -> 1
                3 -> 2
                5 -> 3
                7 -> 4
                9 -> 5
                11 -> 6
                13 -> 7
                15 -> 8
                else -> 0
            }
        }

        3 -> {
            when (tapCnt) {
                1 -> 1
                3 -> 2
                4 -> 3
                6 -> 4
                7 -> 5
                9 -> 6
                10 -> 7
                12 -> 8
                else -> 0
            }
        }

        else -> tapCnt
    }

}

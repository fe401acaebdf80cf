/*
 * Picks the pointer builder by exercise name, applies it to the current chord scale's exercise
 * notes with the exercise index, and returns its IntArray.
 */
package guitar.solo.exercises

import guitar.solo.chord.ChordScale

fun setExercisePntrs(exerciseName:String, playingChordScale: ChordScale, currentExercise: Int) : IntArray? {
    // The safe calls make the result null, and skip the builder, when playingChordScale has no
    // exercise.
    return when (exerciseName){
        "ChordTone" -> playingChordScale.exercise?.exerciseNotes?.let { getArpeggioExercisePntrs(it, currentExercise) }
        "Pentatonic" -> playingChordScale.exercise?.exerciseNotes?.let { getPentatonicExercisePntrs(it, currentExercise) }
        "3NPS" -> playingChordScale.exercise?.exerciseNotes?.let { getTNPSExercisePntrs(it, currentExercise) }
        "3NPS Arpeggio" -> playingChordScale.exercise?.exerciseNotes?.let { getTNPSArpExercisePntrs(it, currentExercise) }
        else -> { // any other exercise name uses the diatonic pointers
            playingChordScale.exercise?.exerciseNotes?.let { getDiatonicExercisePntrs(it, currentExercise) }
        }
    }
}

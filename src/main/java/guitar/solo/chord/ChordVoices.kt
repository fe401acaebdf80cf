/*
 * Contract that every fingering shape follows: a name, an interval array, the notes of the shape
 * and an exercise built for it.
 */
package guitar.solo.chord

import guitar.solo.exercises.Exercise
import guitar.solo.note.NoteShape

interface ChordVoices {
    val name : String
    val intervals : IntArray
    fun getExercise(exerciseType: String, scale: String, type: String? = null) : Exercise
    fun chord() : List<NoteShape>
}

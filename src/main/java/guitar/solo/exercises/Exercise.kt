/*
 * Exercises expose a display name, practice notes and their full scale.
 */
package guitar.solo.exercises

import guitar.solo.note.NoteShape

interface Exercise {
    val name: String
    val exerciseNotes : List<NoteShape>
    fun getFullScale(): List<NoteShape>
}

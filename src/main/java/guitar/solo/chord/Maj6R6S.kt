/*
 * Builds a four-note chord shape around an adjusted fret and maps an exercise-type string to an
 * exercise object that starts from that same fret. chord() places each note relative to lFret, and
 * getExercise reuses those shapes' interval labels for the chord-tone and arpeggio variants.
 */
package guitar.solo.chord

import guitar.solo.exercises.Exercise
import guitar.solo.exercises.IonianTNPS
import guitar.solo.exercises.PentaEd
import guitar.solo.note.NoteShape

class Maj6R6S(fret: Int = 0) : ChordVoices {

	override val name = "Maj6R6S"
	override val intervals = intArrayOf(0, 4, 3, 2)

	/**
	 * Frets below 1 move up twelve, so with fret 0 lFret is 12 and the lFret - 1 note lands on
	 * fret 11 instead of -1.
	 */
	val lFret = if (fret < 1) fret + 12 else fret

	override fun chord(): List<NoteShape> {
		val noteShapeArr = mutableListOf<NoteShape>()
		noteShapeArr.add(NoteShape("2", "R", 6, lFret))
		noteShapeArr.add(NoteShape("1", "6", 4, lFret - 1))
		noteShapeArr.add(NoteShape("4", "3", 3, lFret + 1))
		noteShapeArr.add(NoteShape("3", "5", 2, lFret))

		return noteShapeArr
	}

	override fun getExercise(exerciseType: String, scale: String, type: String?): Exercise {
		return when (exerciseType) {
			"Diatonic" -> {
				PentaEd(lFret, null, "Diatonic")
			}
			"ChordTone" -> {
				// The interval labels R, 6, 3 and 5 from chord() are passed to the exercise, and
				// distinct() drops any repeated label.
				PentaEd(lFret, chord().map { it.interval }.distinct())
			}
			"3NPS" -> {
				IonianTNPS(lFret)
			}
			"3NPS Arpeggio" -> {
				IonianTNPS(lFret, 1, chord().map { it.interval }.distinct())
			}
			else -> {
				// Any unrecognised exercise type, including an empty string, falls back to a plain
				// PentaEd.
				PentaEd(lFret)
			}
		}
	}
}

/*
 * Describes a four-note chord that steps down one fret per string from 4 to 1 and picks an
 * exercise for a given exercise type and scale name. Both chord() and getExercise work from lFret,
 * and every exercise starts two frets below it.
 */
package guitar.solo.chord

import guitar.solo.exercises.Exercise
import guitar.solo.exercises.IonianTNPS
import guitar.solo.exercises.LydianTNPS
import guitar.solo.exercises.PentaEd
import guitar.solo.note.NoteShape

class Maj7R4E(fret: Int = 0) : ChordVoices {
	override val name = "Maj7R4E"
	override val intervals = intArrayOf(0, 4, 3, 4)

	/**
	 * The threshold of 3 matches the lFret - 3 note. Fret 2 becomes 14, so the lowest note sits at
	 * 11, while fret 3 stays 3 and its lowest note sits at 0.
	 */
	val lFret = if (fret < 3) fret + 12 else fret

	override fun chord(): List<NoteShape> {
		val noteShapeArr = mutableListOf<NoteShape>()
		noteShapeArr.add(NoteShape("4", "R", 4, lFret))
		noteShapeArr.add(NoteShape("3", "3", 3, lFret - 1))
		noteShapeArr.add(NoteShape("2", "5", 2, lFret - 2))
		noteShapeArr.add(NoteShape("1", "7", 1, lFret - 3))

		return noteShapeArr
	}

	override fun getExercise(exerciseType: String, scale: String, type: String?): Exercise {
		return when (exerciseType) {
			"Diatonic" -> {
				// An lFret of 14 starts this exercise at fret 12, the same offset used by every
				// branch below.
				PentaEd(lFret - 2, null, "Diatonic")
			}
			"ChordTone" -> {
				PentaEd(lFret - 2, chord().map { it.interval }.distinct())
			}
			"3NPS" -> {
				if (scale.contains("Lydian")) {
					LydianTNPS(lFret - 2)
				} else {
					IonianTNPS(lFret - 2)
				}
			}
			"3NPS Arpeggio" -> {
				if (scale.contains("Lydian")) {
					LydianTNPS(lFret - 2, 1, chord().map { it.interval }.distinct())
				} else {
					IonianTNPS(lFret - 2, 1, chord().map { it.interval }.distinct())
				}
			}
			else -> {
				PentaEd(lFret - 2)
			}
		}
	}
}

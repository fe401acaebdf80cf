/*
 * Describes a four-note chord on strings 4 to 1 and picks a matching exercise for a requested
 * exercise type and scale name. chord() builds its shapes from the raw fret. getExercise uses the
 * shifted lFret and starts the three-notes-per-string exercises two frets lower.
 */
package guitar.solo.chord

import guitar.solo.exercises.Exercise
import guitar.solo.exercises.IonianTNPS
import guitar.solo.exercises.LydianTNPS
import guitar.solo.exercises.PentaDc
import guitar.solo.note.NoteShape

class Maj7R4D(private val fret: Int = 0) : ChordVoices {
	override val name = "Maj7R4D"
	override val intervals = intArrayOf(0, 4, 3, 4)

	/**
	 * lFret feeds only getExercise. With fret 2, lFret is 14 and the 3NPS exercises start at 12;
	 * with fret 3, lFret stays 3 and they start at 1.
	 */
	val lFret = if (fret < 3) fret + 12 else fret

	override fun chord(): List<NoteShape> {
		val noteShapeArr = mutableListOf<NoteShape>()
		noteShapeArr.add(NoteShape("1", "R", 4, fret))
		noteShapeArr.add(NoteShape("3", "5", 3, fret + 2))
		noteShapeArr.add(NoteShape("3", "7", 2, fret + 2))
		noteShapeArr.add(NoteShape("3", "3", 1, fret + 2))
		return noteShapeArr
	}

	override fun getExercise(exerciseType: String, scale: String, type: String?): Exercise {
		return when (exerciseType) {
			"Diatonic" -> {
				PentaDc(lFret, null, "Diatonic")
			}
			"ChordTone" -> {
				PentaDc(lFret, chord().map { it.interval }.distinct())
			}
			"3NPS" -> {
				// The scale is matched by a case-sensitive substring test, so any name containing
				// "Lydian" selects LydianTNPS. Every other name, including an empty one, gets
				// IonianTNPS.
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
				PentaDc(lFret)
			}
		}
	}
}

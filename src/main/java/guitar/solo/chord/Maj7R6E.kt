/*
 * Describes a four-note chord rooted on string 6 and picks an exercise for a given exercise type
 * and scale name. The given fret is used unchanged, with no octave shift, so chord() and every
 * exercise start from the same fret. The chord-tone and arpeggio variants reuse chord()'s interval
 * labels.
 */
package guitar.solo.chord

import guitar.solo.exercises.Exercise
import guitar.solo.exercises.IonianTNPS
import guitar.solo.exercises.LydianTNPS
import guitar.solo.exercises.PentaEd
import guitar.solo.note.NoteShape

class Maj7R6E(private val fret: Int = 0) : ChordVoices {
	override val name = "Maj7R6E"
	override val intervals = intArrayOf(0, 4, 3, 4)

	override fun chord(): List<NoteShape> {
		val noteShapeArr = mutableListOf<NoteShape>()
		// The notes span only fret and fret + 1. With fret 0, this puts the root and fifth at 0
		// and the seventh and third at 1.
		noteShapeArr.add(NoteShape("1", "R", 6, fret))
		noteShapeArr.add(NoteShape("3", "7", 4, fret + 1))
		noteShapeArr.add(NoteShape("4", "3", 3, fret + 1))
		noteShapeArr.add(NoteShape("2", "5", 2, fret))

		return noteShapeArr
	}

	override fun getExercise(exerciseType: String, scale: String, type: String?): Exercise {
		return when (exerciseType) {
			"Diatonic" -> {
				PentaEd(fret, null, "Diatonic")
			}
			"ChordTone" -> {
				PentaEd(fret, chord().map { it.interval }.distinct())
			}
			"3NPS" -> {
				// A case-sensitive substring test means only names containing "Lydian" use
				// LydianTNPS; any other name uses IonianTNPS.
				if (scale.contains("Lydian")) {
					LydianTNPS(fret)
				} else {
					IonianTNPS(fret)
				}
			}
			"3NPS Arpeggio" -> {
				// The arpeggio branch uses the same scale test and passes the labels R, 7, 3 and
				// 5.
				if (scale.contains("Lydian")) {
					LydianTNPS(fret, 1, chord().map { it.interval }.distinct())
				} else {
					IonianTNPS(fret, 1, chord().map { it.interval }.distinct())
				}
			}
			else -> {
				PentaEd(fret)
			}
		}
	}
}

/*
 * Describes a four-note chord rooted on string 5 and picks an exercise for a given exercise type
 * and scale name. Both chord() and getExercise work from lFret, which moves low positions up an
 * octave. The 3NPS and arpeggio exercises also pass a second argument of 4.
 */
package guitar.solo.chord

import guitar.solo.exercises.DorianTNPS
import guitar.solo.exercises.Exercise
import guitar.solo.exercises.IonianTNPS
import guitar.solo.exercises.MixolydianTNPS
import guitar.solo.exercises.PentaAg
import guitar.solo.note.NoteShape

class Maj7R5J(private val fret: Int = 0) : ChordVoices {

	override val name = "Maj7R5J"
	override val intervals = intArrayOf(0, 4, 3, 4)

	// Positions near the nut are played an octave higher
	val lFret = if (fret < 1) fret + 12 else fret

	override fun chord(): List<NoteShape> {
		val noteShapeArr = mutableListOf<NoteShape>()
		// The notes reach from lFret - 1 to lFret + 2. With fret 0, lFret is 12 and the notes span
		// frets 11 to 14.
		noteShapeArr.add(NoteShape("2", "R", 5, lFret))
		noteShapeArr.add(NoteShape("1", "3", 4, lFret - 1))
		noteShapeArr.add(NoteShape("3", "7", 3, lFret + 1))
		noteShapeArr.add(NoteShape("4", "3", 2, lFret + 2))
		return noteShapeArr
	}

	override fun getExercise(exerciseType: String, scale: String, type: String?): Exercise {
		return when (exerciseType) {
			"Diatonic" -> {
				PentaAg(lFret, null, "Diatonic")
			}
			"ChordTone" -> {
				PentaAg(lFret, chord().map { it.interval }.distinct())
			}
			"3NPS" -> {
				// The case-sensitive substring test means a "Mixolydian" scale skips this branch
				// and is caught by the next one.
				if (scale.contains("Lydian")) {
					IonianTNPS(lFret, 4)
				} else if (scale.contains("Mixolydian")) {
					DorianTNPS(lFret, 4)
				} else {
					MixolydianTNPS(lFret, 4)
				}
			}
			"3NPS Arpeggio" -> {
				// The arpeggio receives the labels R, 3 and 7 once each, because the second 3 is
				// removed by distinct(), and it always uses MixolydianTNPS.
				MixolydianTNPS(lFret, 4, chord().map { it.interval }.distinct())
			}
			else -> {
				PentaAg(lFret)
			}
		}
	}
}

/*
 * A bass style that hands all its playing to turnAround with the VM.
 */
package guitar.solo.sound

import guitar.solo.GuitarlyVM

object WalkingBass : Bass {
    override val name: String = "WalkingBass"

    override fun playBass(gVM: GuitarlyVM) {
        turnAround(gVM)
    }
}

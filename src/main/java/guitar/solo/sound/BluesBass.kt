/*
 * Bass pattern that hands every tap to bluesFill1, so its figure shifts with bar parity.
 */
package guitar.solo.sound

import guitar.solo.GuitarlyVM

object BluesBass : Bass {
    override val name = "BluesBass"

     override fun playBass(gVM: GuitarlyVM) {

        bluesFill1(gVM)
    }
}

/*
 * Chooses a bass fill by the bar's place in a four-bar cycle; a getEighths result of 0 plays
 * nothing.
 */
package guitar.solo.sound

import guitar.solo.GuitarlyVM

object PentaBass : Bass {
    override val name : String = "PentaBass"
    override fun playBass(gVM: GuitarlyVM) {
        val eighth = getEighths(gVM.beatPattern.tapsPerBeat, gVM.tapCntr)
        if (eighth == 0)
            return

        // Bars 0 and 4 get eighthsFill3; bar 8 and every later multiple of four get turnAround
        // instead.
        when (gVM.currBar%4) {
            0 -> if (gVM.currBar > 7)
                        turnAround(gVM)
                   else
                        eighthsFill3(gVM, eighth)
            1, 3 -> eighthsFill2(gVM, eighth)
            2    -> eighthsFill1(gVM, eighth)
        }
        return
    }
}

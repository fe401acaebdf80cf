package g9.smt.guitarSoloist.radar

/**
 * An instance of this class represents a quantization unit of music notation.
 * @param[tap] tap number.
 * @param[active] determine the state of the beat point: active as a first beat or sub-division.
 * @param[x] x position of the beat point on the radar.
 * @param[y] y position of the beat point on the radar.
 */
class BeatPoint(var active: Boolean = false, val tap: Int, val x: Float, val y: Float) {
    /**
     * Top-left corner of a hit box 2 × frameBorder (60) wide, centred on the point.
     */
    val xFrame = x - frameBorder
    val yFrame = y - frameBorder

    /**
     * Returns true and switches value of active if the input coordinates x and y
     * lands on this object on radar, returns false otherwise.
     * @param[x] x position of input.
     * @param[y] y position of input.
     */
    fun isActive(x: Float, y: Float): Boolean {
        // Bounds are exclusive, so a touch exactly on the box edge misses.
        return if (x > xFrame && x < xFrame + 2 * frameBorder &&
            y > yFrame && y < yFrame + 2 * frameBorder
        ) {
            // Each hit flips active, so two hits in a row restore the earlier state.
            active = !active
            true
        } else {
            false
        }
    }
}

/** Frame border around the beat point */
const val frameBorder = 30

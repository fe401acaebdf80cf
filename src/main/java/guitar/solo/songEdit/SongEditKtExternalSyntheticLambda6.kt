package guitar.solo.songEdit

import android.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Holds seventeen values fixed at construction and passes them, with the DrawScope, to
 * `drawFrets$lambda$32` on every draw.
 */
class SongEditKtExternalSyntheticLambda6(
    @JvmField val `f$0`: Float,
    @JvmField val `f$1`: Float,
    @JvmField val `f$2`: Float,
    @JvmField val `f$3`: Float,
    @JvmField val `f$4`: Float,
    @JvmField val `f$5`: Long,
    @JvmField val `f$6`: Int,
    @JvmField val `f$7`: List<*>,
    @JvmField val `f$8`: Long,
    @JvmField val `f$9`: Paint,
    @JvmField val `f$10`: Paint,
    @JvmField val `f$11`: Float,
    @JvmField val `f$12`: Long,
    @JvmField val `f$13`: Long,
    @JvmField val `f$14`: Long,
    @JvmField val `f$15`: Long,
    @JvmField val `f$16`: Paint,
) : (DrawScope) -> Any? {

    override fun invoke(p0: DrawScope): Any? {
        // Argument order must match that function's parameters exactly, with the DrawScope last.
        return `drawFrets$lambda$32`(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`, `f$5`, `f$6`, `f$7`, `f$8`, `f$9`, `f$10`,
            `f$11`, `f$12`, `f$13`, `f$14`, `f$15`, `f$16`, p0)
    }
}

package guitar.solo.songEdit

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Holds the composable lambdas of TrackEdit that capture nothing, so they are created only once
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$TrackEditKt` {
    /**
     * Untracked (false), since the lambda captures nothing that could change and need
     * recomposition.
     */
    internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        901650048,
        false,
        `ComposableSingletons$TrackEditKt$1`.INSTANCE
    ) as Function2<Composer, Int, Unit>
}

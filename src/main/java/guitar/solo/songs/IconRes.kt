/*
 * Holds shared Compose pieces for song lists: two header lambdas that run inside a lazy list item
 * scope and pass fixed text to ListTitle, plus a video icon.
 */
package guitar.solo.songs

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.OndemandVideo
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object IconRes {

  val Youtube = Icons.Outlined.OndemandVideo

  internal val myTracksTitle: @Composable LazyItemScope.() -> Unit = {
    ListTitle("My tracks")
  }

  internal val sampleExercisesTitle: @Composable LazyItemScope.() -> Unit = {
    ListTitle("Sample exercises")
  }

  /**
   * The icon fills whatever space the caller gives it, so the enclosing slot sets its size, and
   * its tint follows the theme's onSurfaceVariant colour.
   */
  internal val playVideoIcon: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.Outlined.OndemandVideo,
      contentDescription = "Play Video",
      modifier = Modifier.fillMaxSize(),
      tint = MaterialTheme.colorScheme.onSurfaceVariant
    )
  }
}

package guitar.solo

import androidx.compose.runtime.Composable

/**
 * The top bar's title: the logo, with " Pro" once the user is pro.
 */
class AppBarTitle(private val vm: GuitarlyVM) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        HeadLogoContent(vm)
    }
}

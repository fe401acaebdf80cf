package guitar.solo

import androidx.compose.runtime.Composable
import guitar.solo.navigationDrawer.LogoTextHead

@Composable
fun HeadLogoContent(
    vm: GuitarlyVM
){
    // The header text comes from vm.proText and is not fixed here.
    LogoTextHead(logoText = vm.proText)
}

package guitar.solo

import androidx.compose.runtime.Composable
import guitar.solo.navigationDrawer.LogoTextHead

@Composable
fun HeadLogoContent(
    vm: GuitarlyVM
){
    // The header text comes from vm.getProText() and is not fixed here.
    LogoTextHead(proText = vm.getProText())
}

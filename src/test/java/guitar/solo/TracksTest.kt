package guitar.solo

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import guitar.solo.preferences.DataStoreManager
import guitar.solo.songs.getExercises
import guitar.solo.songs.getMyTracks
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TracksTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()
    private val screen = Screen(rule)
    private val vm get() = rule.activity.guitarlyVM
    private val savedIsPro get() = DataStoreManager(vm.getApplication()).isPro

    private fun open(vararg path: String) = path.forEach { screen.click(it) }

    @Test
    fun withoutProOnlyTrack01AndFreeExercisesOpenOtherTracksLeadToProfessional() {
        open("Got it!", "Menu", "Tracks", "Pentatonic (i7-IV9) (Am7-D9)")
        assertTrue(screen.has("Pause/Play"))
        assertEquals("Pentatonic (i7-IV9)", vm.song.name)
        open("Menu", "Tracks", "Track02")
        assertTrue(screen.has("Go professional and get:"))
        assertEquals("Pentatonic (i7-IV9)", vm.song.name)
        open("Menu", "Tracks", "Track01 (C-G-Am-F)")
        assertTrue(screen.has("Pause/Play"))
        assertEquals("Track01", vm.song.name)
    }

    @Test
    fun theProCheckHoldsBackTrack02To12AndTheProExercises() {
        assertEquals(listOf("Track01"), getMyTracks(vm).filter { it.index == 1 }.map { it.name })
        val free = getExercises(false).map { it.name }
        val all = getExercises(true).map { it.name }
        assertTrue(all.containsAll(free) && "CAGED workout (Major Pentatonic)" in all - free.toSet())
    }

    @Test
    fun professionalShowsTheProductAnswersUnpaidAndLinksOut() {
        open("Got it!", "Menu", "Professional")
        assertTrue(screen.has("Guitar Solo Pro") && screen.has("$4.99"))
        screen.click("Guitar Solo Pro")
        assertTrue(screen.has("Payment declined."))
        assertFalse(vm.isPro || savedIsPro || screen.has("guitarSOLO Pro"))
        val links = rule.onAllNodesWithText("(click here)", substring = true, useUnmergedTree = true)
        links[0].performClick()
        links[1].performClick()
        assertEquals(
            listOf("android.intent.action.VIEW https://play.google.com/store/apps/details?id=guitar.solo",
                "android.intent.action.VIEW https://www.youtube.com/@guitarly"),
            screen.startedActivities().sorted())
    }

    @Test
    fun aPaidPurchaseMakesTheUserProAndOpensTrack02To12() {
        val unpaid = BillingClient.purchaseFlowAnswer
        BillingClient.purchaseFlowAnswer = { products ->
            Pair(BillingResult(BillingClient.BillingResponseCode.OK),
                products.map { Purchase(listOf(it.productId), Purchase.PurchaseState.PURCHASED, "test-token") })
        }
        try {
            open("Got it!", "Menu", "Professional", "Guitar Solo Pro")
        } finally {
            BillingClient.purchaseFlowAnswer = unpaid
        }
        assertTrue(vm.isPro && savedIsPro && screen.has("guitarSOLO Pro"))
        open("Menu", "Tracks", "Track12")
        assertTrue(screen.has("Pause/Play"))
        assertEquals("Track12", vm.song.name)
    }

    @Test
    fun aRestartOpensTheSongThatWasPlayingAndTrack01ForAnUnknownName() {
        open("Got it!", "Menu", "Tracks", "Pentatonic (i7-IV9) (Am7-D9)")
        rule.activity.finish()
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals("Pentatonic (i7-IV9)", again.guitarlyVM.song.name)
        // a Pro exercise is unknown without Pro
        DataStoreManager(again).saveCurrentSongName("CAGED workout (Major Pentatonic)")
        again.finish()
        val third = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals("Track01", third.guitarlyVM.song.name)
    }
}

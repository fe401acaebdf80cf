/*
 * Builds the upgrade screen: a feature list, one card per Play Store product, a connection error
 * or purchase status line, and two outbound links. ProfessionalScreen collects the purchase
 * helper's status and connection flows, so it recomposes whenever either one emits. While billing
 * is connected, it loops over the helper's product details. For each one it draws either a faded
 * "already owned" card or a tappable purchase card, and tapping either card hands the product and
 * the host Activity to makePurchase. The link texts are styled by playStoreString and opened
 * through openPlayStore with a plain view intent.
 */
package guitar.solo.billing

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.android.billingclient.api.ProductDetails
import guitar.solo.GuitarlyVM
import guitar.solo.R
import guitar.solo.theme.roboto

/**
 * Entry point for the professional upgrade page; everything it shows depends on the vm's purchase
 * helper and the isPro flag read during composition.
 */
@Composable
fun ProfessionalScreen(vm: GuitarlyVM) {
    val localContext = LocalContext.current
    // The empty string and false are the values used until each flow emits, so on first frame
    // billing counts as disconnected and the error text is shown.
    val purchaseStatus = vm.purchaseHelper.purchaseStatus.collectAsState("")
    val billingConnected = vm.purchaseHelper.billingConnected.collectAsState(false)
    // Resources are resolved here because stringResource is composable and cannot be called inside
    // the onClick lambdas below, which capture these plain strings instead.
    val appURL = stringResource(R.string.play_store_url)
    val youTubeURL = stringResource(R.string.youtube_channel_url)
    val storeProID = stringResource(R.string.store_pro_ID)
    Column(
        modifier = Modifier
            .padding(horizontal = 20.dp, vertical = 10.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            "Practice with guitar.solo - learn as you play and get the fun back into practice!\n",
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.bodyLarge
        )
        Text(
            "Go professional and get:",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.bodyMedium
        )
        Text(
            text = "• 12 tracks to save\n" +
                "• More instruments\n" +
                "• More drum patterns.\n" +
                "• More bass patterns.\n" +
                "• Access all sample exercises.\n" +
                "• Substitute pentatonic scales\n" +
                "• Exercises based on the selected chord\n" +
                "• 3 notes per string and modal scale exercises\n" +
                "• Chord tone exercises based on the selected chord\n",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
        // displays the purchase details available in PlaySTore as purchasable or purchased
        if (billingConnected.value) {
            // The product list is fetched on every recomposition while connected, so a status or
            // connection change redraws the cards from whatever the helper currently returns.
            for (pd in vm.purchaseHelper.getProductDetails()) {
                // A product is shown as owned only if both hold: its id equals store_pro_ID and
                // vm.isPro is true. For example, the pro product with isPro false, or any other
                // product id, gets the purchasable card.
                if (pd.productId == storeProID && vm.isPro) {
                    PurchasedDetails(pd, vm.purchaseHelper)
                } else {
                    ProductDetails(pd, vm.purchaseHelper)
                }
            }
        }
        // Shown in place of the product cards, since the loop above is skipped whenever the
        // connection flag is false.
        if(!billingConnected.value){
            Text(
                "Can't connect to the Play Store.",
                modifier = Modifier.padding(5.dp),
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodyMedium
            )
        }
        // display the purchase status message
        val pMsg = purchaseStatus.value
        // The status is displayed whenever it is non-null, so the initial empty string renders as
        // an empty padded line.
        if (pMsg != null) {
            Text(
                pMsg,
                modifier = Modifier.padding(5.dp),
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodyMedium
            )
        }
        // link out to the Play Store for a review
        ClickableText(
            text = playStoreString(
                "\nAdverts would spoil the app so we don't get paid.  If you can help spread the word with a nice review in the Play store, that helps massively. ", "(click here)."

            ),
            onClick = { openPlayStore(localContext, appURL) })
        ClickableText(
            text = playStoreString(
                "\nVisit our youTube channel for tips and ideas. ",
                "(click here)"
            ),
            onClick =
            { openPlayStore(localContext, youTubeURL) })
    }
}

/**
 * Sends a view intent for the given URL; both the Play Store link and the YouTube link use it, and
 * the system picks whichever app handles that URI.
 */
fun openPlayStore(localContext: Context, appURL: String) {
    val intent = Intent()
    intent.setAction("android.intent.action.VIEW")
    val data = Uri.parse(appURL)
    intent.setData(data)
    try {
        // Any exception from starting the activity, such as no app able to handle the URI, is
        // caught and the tap simply does nothing.
        localContext.startActivity(intent)
    } catch (e: Exception) {
    }
}
/**
 * Shows a tappable card for a product not yet owned: a title bar with the product name, the
 * description, and a price row for one-time products; a tap starts the purchase flow through the
 * helper.
 */
@Composable
fun ProductDetails(productDetails: ProductDetails, purchaseHelper: PurchaseHelper) {
    // The cast requires this composable to be hosted directly in an Activity context, since
    // makePurchase needs the Activity to launch the billing flow.
    val activity = LocalContext.current as Activity
    val tPadding = 10.dp
    ElevatedCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(5.dp)
            .clickable(onClick = {
                purchaseHelper.makePurchase(productDetails, activity)
            }
            )
    ) {
        Column(
            modifier = Modifier.padding(0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                productDetails.name,
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.secondary)
                    .padding(tPadding)
                    .fillMaxWidth(),
                color = MaterialTheme.colorScheme.onSecondary,
                style = MaterialTheme.typography.titleMedium,
            )
            Text(
                productDetails.description,
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.background)
                    .padding(tPadding)
                    .fillMaxWidth(),
                color = MaterialTheme.colorScheme.onBackground,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        // Play Billing returns no one-time offer for subscription products, so the price row is
        // omitted for them and only name and description appear.
        val otpOffer = productDetails.oneTimePurchaseOfferDetails
        val otpPrice = otpOffer?.formattedPrice
        if(otpPrice != null) {
            Text(
                otpPrice,
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.background)
                    .padding(tPadding)
                    .fillMaxWidth(),
                color = MaterialTheme.colorScheme.onBackground,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

/**
 * Draws the same name and description as ProductDetails at 60% opacity and without a price row,
 * marking the product as owned; the card still forwards taps to makePurchase.
 */
@Composable
fun PurchasedDetails(productDetails: ProductDetails, purchaseHelper: PurchaseHelper) {
    val activity = LocalContext.current as Activity
    val tPadding = 10.dp
    ElevatedCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(5.dp)
            .alpha(0.6f)
            .clickable(onClick = {
                purchaseHelper.makePurchase(productDetails, activity)
            }
            )
    ) {
        Column(
            modifier = Modifier.padding(0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                productDetails.name,
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.secondary)
                    .padding(tPadding)
                    .fillMaxWidth(),
                color = MaterialTheme.colorScheme.onSecondary,
                style = MaterialTheme.typography.titleMedium,
            )
            Text(
                productDetails.description,
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.background)
                    .padding(tPadding)
                    .fillMaxHeight()
                    .fillMaxWidth(),
                color = MaterialTheme.colorScheme.onBackground,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

/**
 * Joins two strings into one annotated text in the theme's onSurface colour and the roboto family,
 * the first in normal weight and the second in bold. It reads MaterialTheme, so it must be called
 * from composition. The callers ignore the click offset, so a tap anywhere on the text opens the
 * link.
 */
@Composable
fun playStoreString(inString1: String, inString2: String): AnnotatedString = buildAnnotatedString {
    val localColor = MaterialTheme.colorScheme.onSurface
    withStyle(style = SpanStyle(color = localColor, fontWeight = FontWeight.Normal, fontFamily = roboto)) {
        append(inString1)
    }
    withStyle(style = SpanStyle(color = localColor, fontWeight = FontWeight.Bold, fontFamily = roboto)) {
        append(inString2)
    }
}

/*
 * Wraps a Play Billing client for a single in-app product whose ID comes from a string resource.
 * Construction starts the connection, and each successful connect fetches product details into a
 * list read through getProductDetails, then queries owned purchases. The UI passes one of those
 * ProductDetails to makePurchase, and Play reports the result to the updates listener, which
 * acknowledges completed purchases and re-queries ownership. Connection state and a user-facing
 * status message are exposed as StateFlows. onProPurchased fires whenever an ownership query finds
 * the product purchased.
 */
package guitar.solo.billing

import android.app.Activity
import android.content.Context

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams

import guitar.solo.R

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class PurchaseHelper(context: Context, private val onProPurchased: () -> Unit) {

    private val inAppProProductID = context.getString(R.string.store_pro_ID)
    private val mutableProductDetails = mutableListOf<ProductDetails>()
    /**
     * Holds only the one ID, so every details query covers a single INAPP product.
     */
    private val listOfProducts = listOf(inAppProProductID)

    private val _billingConnected = MutableStateFlow(false)
    val billingConnected = _billingConnected.asStateFlow()

    /**
     * Null means no message; failures set text here and a successful connection clears it.
     */
    private val _purchaseStatus = MutableStateFlow<String?>(null)
    val purchaseStatus = _purchaseStatus.asStateFlow()

    // -- create billing client ---------------------------------------------------------------//
    private val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
        val response = billingResult.responseCode
        // Purchases are handled only when the code is OK and the list is non-null; anything else
        // falls to the decline branch.
        if (response == BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                handlePurchase(purchase)
            }
        } else if (response == BillingResponseCode.USER_CANCELED) {
            _purchaseStatus.value = "Purchase cancelled."
        } else {
            _purchaseStatus.value = "Payment declined."
        }
        // Runs after every update, including cancels and declines, so unlocking always goes
        // through the ownership query rather than this callback.
        reloadPurchase()
    }

    private val purchasesListener = PurchasesResponseListener { billingResult, purchases ->
        val response = billingResult.responseCode
        // Non-OK or empty results do nothing, leaving purchaseStatus as it was.
        if (response == BillingResponseCode.OK) {
            if (purchases.isEmpty())
                return@PurchasesResponseListener

            for (purchase in purchases) {
                if (purchase.products.contains(inAppProProductID) &&
                    purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    onProPurchased()
                    // Stops at the first purchased match, so onProPurchased runs at most once per
                    // query.
                    return@PurchasesResponseListener
                }
            }
        }
    }

    private val billingClient = BillingClient.newBuilder(context)
        .setListener(purchasesUpdatedListener)
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build() )
        .build()

    /**
     * Must follow the billingClient declaration because property initializers run in order, so
     * billingSetup would otherwise see an unset client.
     */
    init {
        billingSetup()
    }

    /**
     * Returns the backing list itself, which stays empty until the asynchronous details callback
     * fills it.
     */
    fun getProductDetails(): List<ProductDetails>{
        return mutableProductDetails
    }

    fun queryProductDetails(){
        val cloneProductList =  mutableListOf<QueryProductDetailsParams.Product>()
        for (product in listOfProducts){
            val productList = QueryProductDetailsParams.Product.newBuilder()
                .setProductId(product)
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
            cloneProductList.add(productList)
        }
        val queryProductDetailsParams =
            QueryProductDetailsParams.newBuilder()
                .setProductList(
                    cloneProductList
                )
        // Each returned detail is appended to the shared list in the callback.
        billingClient.queryProductDetailsAsync(queryProductDetailsParams.build()) { _, productDetailsList ->
            for (productDetails in productDetailsList) {
                mutableProductDetails.add(productDetails)
            }
        }
    }

    fun handlePurchase(purchase: Purchase) {
        val state = purchase.purchaseState
        // Any state other than PURCHASED, such as PENDING, is reported as failed and not
        // acknowledged.
        if (state != Purchase.PurchaseState.PURCHASED) {
            _purchaseStatus.value = "Purchase failed."
            return
        }
        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken).build()

        // The empty listener means the acknowledgement outcome never changes purchaseStatus.
        val listener = AcknowledgePurchaseResponseListener { }
        billingClient.acknowledgePurchase(acknowledgePurchaseParams, listener)
    }

    fun makePurchase(productDetails: ProductDetails, activity: Activity){
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(
                listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .build()
                )
            )
            .build()
        // The response only says whether the flow started; the purchase outcome arrives later
        // through purchasesUpdatedListener.
        val result = billingClient.launchBillingFlow(activity, billingFlowParams)
        val responseCode = result.responseCode
        if (responseCode != BillingResponseCode.OK) {
            _purchaseStatus.value = "Error launching billing flow: $responseCode"
        }
    }

    fun reloadPurchase(){
        val q = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
        billingClient.queryPurchasesAsync(q, purchasesListener)
    }

    // Establish a connection; on success load the product details and existing purchases,
    // after a lost connection retry up to three times.
    private fun billingSetup(){
        billingClient.startConnection(object : BillingClientStateListener {
            // The counter lives in this listener object, which is passed back as this, so it
            // persists across reconnects.
            var noOfTries = 0
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingResponseCode.OK) {
                    _billingConnected.value = true
                    // Clears any earlier connection or purchase message.
                    _purchaseStatus.value = null
                    queryProductDetails()
                    reloadPurchase()
                } else {
                    _billingConnected.value = false
                    _purchaseStatus.value = "Play Connection Failure"
                }
            }
            override fun onBillingServiceDisconnected() {
                _purchaseStatus.value = "Play Connection Lost"
                // Post-increment compares first: counts 0, 1 and 2 reconnect, and the fourth
                // disconnect stops retrying.
                if (noOfTries++ < 3) billingClient.startConnection(this)    }
        })
    }

}

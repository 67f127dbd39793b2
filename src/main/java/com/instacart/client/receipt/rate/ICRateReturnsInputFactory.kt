/*
 * Builds the returns formula input for use inside the rate flow. Each action the returns screen
 * can request becomes a call on the rate activity through the store context: closing, opening a
 * web page, showing a receipt and opening maps. Contact support comes from the flow callbacks, and
 * going to another return only logs an error.
 */
package com.instacart.client.receipt.rate

import com.instacart.client.core.openMaps
import com.instacart.client.logging.ICLog
import com.instacart.client.network.ICWebPageRouterFactory
import com.instacart.client.returns.ICReturnsFormula
import com.instacart.client.returns.ICReturnsInputFactory
import com.instacart.client.returns.core.ICReturnsKey
import com.instacart.formula.android.ActivityStoreContext

class ICRateReturnsInputFactory(
    private val callbacks: ICRateFlowCallbacks,
    private val context: ActivityStoreContext<ICRateActivity>,
    private val webPageRouterFactory: ICWebPageRouterFactory
) : ICReturnsInputFactory {
    /**
     * Container path and delivery id come from the key; the lambdas are positional, so their order
     * must match the ICReturnsFormula.Input constructor.
     */
    override fun create(key: ICReturnsKey): ICReturnsFormula.Input {
        return ICReturnsFormula.Input(
            key.containerPath,
            {
                context.send { it.onCloseFormula() }
            },
            { url: String ->
                context.send {
                    // A web page router is created per request for the current activity, then
                    // opens the url.
                    webPageRouterFactory.create(it).open(url)
                }
            },
            { receiptUrl: String ->
                context.send {
                    it.navigateToReceipt(receiptUrl)
                }
            },
            { address: String, mapUrl: String, errorMessage: String ->
                context.send {
                    it.openMaps(address, mapUrl, errorMessage)
                }
            },
            callbacks.contactSupport,
            {
                ICLog.e("Unsupported action in rate context: navigateToReturn")
            },
            ICReturnsFormula.V4Inputs(
                key.deliveryId,
                "create"
            )
        )
    }
}

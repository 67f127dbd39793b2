/*
 * Holds the state of the promo code screen: content rows as a UCE of loaded rows or a retryable
 * error, the UI callbacks, and the optional add and added-code models.
 */
package com.instacart.client.promocode

import com.instacart.client.addpromocode.ICAddPromoCodeRenderModel
import com.instacart.client.api.promocode.ICRedeemPromoCodesResponse
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.formula.android.BackCallback
import com.pelvora.lce.UCE

data class ICPromoCodeRenderModel(
    val contentRows: UCE<List<Any>, ICRetryableException>,
    val onRedeemButtonSelected: () -> Unit,
    val addPromoCodeRenderModel: ICAddPromoCodeRenderModel?,
    val onBackCallback: () -> Unit,
    val addedPromoCodeModel: ICAddedPromoCodeModel?,
    val showCreditHistoryVisibilityVariant: Boolean
) : BackCallback {

    override fun onBackPressed(): Boolean {
        onBackCallback()
        return true
    }

    data class ICAddedPromoCodeModel(
        val redeemedDescription: ICRedeemPromoCodesResponse.ICRedeemedPromoCodeDescription,
        val onContinue: () -> Unit
    ) : BackCallback {
        /**
         * Back on the added-code model runs onContinue, so a back press acts like continuing, and
         * returning true reports the press as handled.
         */
        override fun onBackPressed(): Boolean {
            onContinue()
            return true
        }
    }
}

/*
 * Holds the confirm-subscription form data and the selected payment method, with callbacks for
 * going back, adding a payment method and purchasing. CtaButtonState tells the footer button
 * whether it is enabled, disabled or loading.
 */
package com.instacart.client.express.universaltrials

import com.instacart.client.api.checkout.v3.ICV3PaymentMethod
import com.instacart.client.api.express.ICNonMemberAccountConfirmationFormData
import com.pelvora.lce.UCT

data class ICExpressUniversalTrialsConfirmSubscriptionScreenRenderModel(
    val data: ICNonMemberAccountConfirmationFormData,
    val onBackPressed: () -> Unit,
    val onAddPaymentMethodSelected: (ICExpressUniversalTrialsSelectPaymentData) -> Unit,
    val onPurchaseMembershipSelected: () -> Unit,
    val selectedPaymentMethod: UCT<ICV3PaymentMethod>,
    val footerButtonLoadingState: CtaButtonState
) {
    enum class CtaButtonState {
        ENABLED,
        DISABLED,
        LOADING
    }
}

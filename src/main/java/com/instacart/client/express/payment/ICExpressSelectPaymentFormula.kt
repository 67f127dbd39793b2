package com.instacart.client.express.payment

import com.instacart.client.api.action.ICSubscriptionPaymentErrorModalData
import com.instacart.client.api.checkout.v3.ICV3PaymentMethod
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.client.payments.ICPaymentsRepo

class ICExpressSelectPaymentFormula(
    val loggedInConfigurationFormula: ICLoggedInConfigurationFormula,
    val paymentListUseCase: ICPaymentsRepo,
    val resources: ICResourceLocator
) {

    /**
     * Callbacks are invoked from the card rows and the add-card row; paymentErrorData is null when
     * there is no error row to show.
     */
    data class Input(
        val paymentErrorData: ICSubscriptionPaymentErrorModalData?,
        val onCreditCardSelected: (ICV3PaymentMethod) -> Unit,
        val onAddCreditCardSelected: () -> Unit
    )
}

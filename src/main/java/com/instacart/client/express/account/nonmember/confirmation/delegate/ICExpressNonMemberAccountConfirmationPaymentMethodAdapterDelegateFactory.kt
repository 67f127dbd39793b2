package com.instacart.client.express.account.nonmember.confirmation.delegate

import com.instacart.client.models.ICIdentifiable

/**
 * Holds only the model type for the selected payment method row.
 */
object ICExpressNonMemberAccountConfirmationPaymentMethodAdapterDelegateFactory {
    data class RenderModel(
        override val id: String,
        val text: String
    ) : ICIdentifiable
}

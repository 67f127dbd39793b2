package com.instacart.client.express.account.nonmember.confirmation.delegate

import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.builder
import com.instacart.client.models.ICIdentifiable

/**
 * The selected payment method row: its model, and its delegate built by SelectedPaymentMethodViewBuilder.
 */
object ICExpressNonMemberAccountConfirmationPaymentMethodAdapterDelegateFactory {
    fun createDelegate() = ICAdapterDelegate.builder(RenderModel::class.java).build(SelectedPaymentMethodViewBuilder())

    data class RenderModel(
        override val id: String,
        val text: String
    ) : ICIdentifiable
}

package com.instacart.client.account.payments

import com.instacart.client.core.ICResourceLocator

/**
 * Holds resources and the dialog use case; exposes no members yet.
 */
class ICAccountPaymentRenderModelGenerator(
    private val resources: ICResourceLocator,
    private val dialogFactory: ICPaymentMethodDialogUseCase
) {
}

package com.instacart.client.account.payments

import com.instacart.client.core.dialog.ICDialogRenderModelFactory

/**
 * Holds a dialog factory but exposes no members yet.
 */
class ICPaymentMethodDialogUseCase(
    private val dialogFactory: ICDialogRenderModelFactory
) {
}

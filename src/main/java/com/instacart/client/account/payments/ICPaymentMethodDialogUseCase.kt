package com.instacart.client.account.payments

import com.instacart.client.api.checkout.v3.ICV3PaymentMethod
import com.instacart.client.core.dialog.ICDialogRenderModelFactory
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Text
import com.instacart.formula.dialog.ICDialogRenderModel

/**
 * Builds the dialog that asks before a payment method is removed from the account.
 */
class ICPaymentMethodDialogUseCase(
    private val dialogFactory: ICDialogRenderModelFactory
) {

    /**
     * The primary button confirms the removal; the secondary button or a plain dismiss cancels it.
     */
    fun deleteConfirmation(
        method: ICV3PaymentMethod,
        methodLabel: CharSequence,
        onConfirmed: (ICV3PaymentMethod) -> Unit,
        onCancelled: () -> Unit
    ): ICDialogRenderModel<*> {
        return dialogFactory.confirm(
            title = Text.resource(R.string.ic__account_payment_delete_title),
            message = Text.value(methodLabel),
            primaryButtonText = Text.resource(R.string.cp_remove),
            onDismiss = { confirmed -> if (confirmed) onConfirmed(method) else onCancelled() }
        )
    }
}

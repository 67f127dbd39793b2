/*
 * The state the account payments screen renders: list content wrapped in UCT, the editing flag,
 * PayPal display inputs and token, tap callbacks, and the dialog exposed through ICHasDialog.
 */
package com.instacart.client.account.payments

import com.instacart.client.paypal.ICPayPalResponse
import com.instacart.formula.dialog.ICDialogRenderModel
import com.instacart.formula.dialog.ICHasDialog
import com.pelvora.lce.UCT

data class ICAccountPaymentsRenderModel(
    val content: UCT<List<Any>>,
    val isEditing: Boolean,
    val onMenuTap: (Int) -> Unit,
    val onUpTap: () -> Unit,
    val onPaypalClosed: (ICPayPalResponse) -> Unit,
    val showPayPal: Boolean,
    val brainTreeToken: String?,
    override val dialogRenderModel: ICDialogRenderModel<*>
) : ICHasDialog

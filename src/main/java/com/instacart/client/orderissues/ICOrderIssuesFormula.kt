/*
 * Declares the formula that turns an order-issues Input, holding order data, a toast manager and
 * completion, chat and cancel callbacks, into a render model.
 */
package com.instacart.client.orderissues

import com.instacart.client.toasts.ICToastManager
import com.instacart.formula.IFormula

interface ICOrderIssuesFormula : IFormula<ICOrderIssuesFormula.Input, ICOrderIssuesRenderModel> {
    data class Input(
        val orderId: String,
        val source: String,
        val showSkipButton: Boolean,
        val toastManager: ICToastManager,
        val onFlowComplete: (String?) -> Unit,
        val onStartChat: (String) -> Unit,
        val onCancel: () -> Unit,
    )
}

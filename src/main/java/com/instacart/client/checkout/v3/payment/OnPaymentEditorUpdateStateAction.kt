/*
 * State reducer, passed to the checkout relay's setState, that installs one editor state on the
 * editor of every Payment and PaymentSplitTender row. Other rows, and all other row and editor
 * fields, stay as they were. The whole editor state is replaced rather than merged.
 */
package com.instacart.client.checkout.v3.payment

import com.instacart.client.checkout.v3.ICCheckoutState
import com.instacart.client.checkout.v3.ICCheckoutStep
import com.instacart.client.checkout.v3.steps.ICPaymentEditorState

internal class OnPaymentEditorUpdateStateAction(
    private val editorState: ICPaymentEditorState
)
    : (ICCheckoutState) -> ICCheckoutState
{
    override fun invoke(prev: ICCheckoutState): ICCheckoutState {
        return prev.copy(
            rows = prev.rows.map { row ->
                when (row) {
                    is ICCheckoutStep.PaymentSplitTender -> {
                        row.copy(editor = row.editor.copy(editorState = editorState))
                    }
                    is ICCheckoutStep.Payment -> {
                        row.copy(editor = row.editor.copy(editorState = editorState))
                    }
                    else -> row
                }
            }
        )
    }
}

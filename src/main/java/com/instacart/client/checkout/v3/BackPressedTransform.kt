/*
 * Handles a back press against the first expanded checkout step. When that step is an address,
 * payment or split-tender step with its editor open, it logs a cancel event and returns the state
 * with that row's editor closed. Otherwise the state is returned with the step service's
 * BackPressedSideEffect attached.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.checkout.v3.steps.ICAddressEditorState

internal class BackPressedTransform(
    private val receiver: ICCheckoutStepService
) : (ICCheckoutState) -> ICCheckoutState {
    override fun invoke(state: ICCheckoutState): ICCheckoutState {
        // Any other step type, or a step that is not editing, falls through to the side effect
        // below.
        when (val it = state.firstExpandedStep()) {
            is ICCheckoutStep.Address -> {
                // Only the row whose id matches is changed, and it gets a fresh default editor
                // state, so the form's input is discarded.
                if (it.isEditing) {
                    receiver.analyticsService.trackStepEvent(it, "cancel_address_form")
                    return state.copy(
                        rows = state.rows.map { row ->
                            if ((row as? ICCheckoutStep.Address)?.id == it.id) {
                                (row as ICCheckoutStep.Address).copy(
                                    isEditing = false,
                                    editorState = ICAddressEditorState()
                                )
                            } else {
                                row
                            }
                        }
                    )
                }
            }
            is ICCheckoutStep.Payment -> {
                // Only the editing flag is cleared. The rest of the editor is copied from the
                // expanded step, not from the row.
                if (it.editor.isEditing) {
                    receiver.analyticsService.trackCancelPaymentEditor(it)
                    return state.copy(
                        rows = state.rows.map { row ->
                            if ((row as? ICCheckoutStep.Payment)?.id == it.id) {
                                (row as ICCheckoutStep.Payment).copy(
                                    editor = it.editor.copy(isEditing = false)
                                )
                            } else {
                                row
                            }
                        }
                    )
                }
            }
            is ICCheckoutStep.PaymentSplitTender -> {
                if (it.editor.isEditing) {
                    receiver.analyticsService.trackCancelPaymentEditor(it)
                    return state.copy(
                        rows = state.rows.map { row ->
                            if ((row as? ICCheckoutStep.PaymentSplitTender)?.id == it.id) {
                                (row as ICCheckoutStep.PaymentSplitTender).copy(
                                    editor = it.editor.copy(isEditing = false)
                                )
                            } else {
                                row
                            }
                        }
                    )
                }
            }
            else -> {}
        }
        // This is reached only when no editor was closed above. A press with an open editor closes
        // only that editor.
        return state.withSideEffect(receiver.BackPressedSideEffect())
    }
}

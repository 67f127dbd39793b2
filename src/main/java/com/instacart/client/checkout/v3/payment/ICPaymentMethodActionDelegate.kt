/*
 * Translates payment editor UI actions into checkout relay state updates and intents. Editor field
 * changes become an OnPaymentEditorUpdateStateAction, and saving posts a CreateCreditCard intent
 * for the step. Opening or closing the editor focuses the step, opens or closes the keyboard, and
 * records analytics. It then rewrites the editor of every Payment and PaymentSplitTender row
 * through a state-copy lambda.
 */
package com.instacart.client.checkout.v3.payment

import com.instacart.client.api.checkout.v3.ICV3CreditCardProductType
import com.instacart.client.checkout.v3.ICCheckoutAnalyticsService
import com.instacart.client.checkout.v3.ICCheckoutFocusManager
import com.instacart.client.checkout.v3.ICCheckoutIntent
import com.instacart.client.checkout.v3.ICCheckoutStep
import com.instacart.client.checkout.v3.ICCheckoutV3Relay
import com.instacart.client.checkout.v3.steps.ICPaymentEditorState

class ICPaymentMethodActionDelegate(
    private val relay: ICCheckoutV3Relay,
    private val focusManager: ICCheckoutFocusManager,
    private val analyticsService: ICCheckoutAnalyticsService
) {
    /**
     * This replaces the editor state of every payment row, not only the one being edited.
     */
    fun onPaymentEditorUpdateState(editorState: ICPaymentEditorState) {
        relay.setState(OnPaymentEditorUpdateStateAction(editorState))
    }

    // Saving the editor asks checkout to create the card of this step's editor.
    fun createNewCreditCard(stepId: String) {
        relay.postIntent(ICCheckoutIntent.CreateCreditCard(stepId))
    }

    /**
     * Focus moves to the step on both open and close, before the keyboard intent and the analytics
     * call.
     */
    fun setIsEditing(step: ICCheckoutStep<*, *>, isEditing: Boolean, type: ICV3CreditCardProductType?) {
        focusManager.focus(step.id)

        if (isEditing) {
            relay.postIntent(ICCheckoutIntent.OpenKeyboard)
            analyticsService.trackViewPaymentEditor(step)
        } else {
            relay.postIntent(ICCheckoutIntent.CloseKeyboard)
            analyticsService.trackCancelPaymentEditor(step)
        }

        // The update applies to every PaymentSplitTender and Payment row in the state, not just to
        // step; other row types pass through unchanged.
        relay.setState { state ->
            state.copy(
                rows = state.rows.map { row ->
                    when (row) {
                        is ICCheckoutStep.PaymentSplitTender -> {
                            row.copy(
                                editor = if (isEditing) {
                                    // Opening keeps any partly entered editor state and only
                                    // records the card product type, which may be null.
                                    row.editor.copy(
                                        isEditing = true,
                                        editorState = row.editor.editorState.copy(
                                            creditCardProductType = type
                                        )
                                    )
                                } else {
                                    // Closing discards everything entered except the selected
                                    // billing address: it builds a fresh ICPaymentEditorState with
                                    // only that field set, so every other field takes its default.
                                    row.editor.copy(
                                        isEditing = false,
                                        editorState = ICPaymentEditorState(
                                            selectedAddress = row.editor.editorState.selectedAddress
                                        )
                                    )
                                }
                            )
                        }
                        is ICCheckoutStep.Payment -> {
                            // This follows the same rules as the split-tender branch; it is
                            // written out separately because each row type has its own copy.
                            row.copy(
                                editor = if (isEditing) {
                                    row.editor.copy(
                                        isEditing = true,
                                        editorState = row.editor.editorState.copy(
                                            creditCardProductType = type
                                        )
                                    )
                                } else {
                                    row.editor.copy(
                                        isEditing = false,
                                        editorState = ICPaymentEditorState(
                                            selectedAddress = row.editor.editorState.selectedAddress
                                        )
                                    )
                                }
                            )
                        }
                        else -> row
                    }
                }
            )
        }
    }
}

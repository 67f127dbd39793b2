/*
 * Builds the render items for a checkout payment step in editing mode: the editor itself, then a
 * button bar whose actions go to the payment method action delegate.
 */
package com.instacart.client.checkout.v3.payment

import android.content.Context
import arrow.core.None
import arrow.core.toOption
import com.instacart.client.checkout.ui.ICCheckoutFixedWidthButtonBarAdapterDelegate
import com.instacart.client.checkout.v3.ICCheckoutStep
import com.instacart.client.checkout.v3.steps.ICCheckoutPaymentEditor
import com.instacart.client.core.func.into
import com.instacart.client.starmarket.R
import com.instacart.client.ui.typedbutton.ICTypedActionRenderModel

class ICCheckoutPaymentEditorRenderModelGenerator(
    val context: Context,
    val paymentMethodActions: ICPaymentMethodActionDelegate
) {
    fun renderModel(step: ICCheckoutStep<*, *>, editor: ICCheckoutPaymentEditor, showAddCard: Boolean): List<Any> {
        val models = mutableListOf<Any>()
        // Billing addresses become an empty list when billingAddresses or its content is null, and
        // editor state updates go to onPaymentEditorUpdateState. The ids embed step.id, so a step
        // with id 7 yields "payment editor 7".
        models.add(
            ICPaymentEditorRenderModel(
                id = "payment editor ${step.id}",
                state = editor.editorState,
                billingAddresses = editor.billingAddresses?.contentOrNull() ?: listOf(),
                functions = ICPaymentEditorRenderModel.Functions(
                    onUpdateState = paymentMethodActions::onPaymentEditorUpdateState
                )
            )
        )

        // The cancel button exists only when showAddCard is true and leaves editing via
        // setIsEditing(step, false, null). Save is always present and calls createNewCreditCard
        // bound to the step id.
        models.add(
            ICCheckoutFixedWidthButtonBarAdapterDelegate.RenderModel(
                id = "buttons variant ${step.id}",
                startButton = if (showAddCard) ICTypedActionRenderModel.flatButton(
                    label = context.getString(R.string.ic__core_cancel),
                    icon = null,
                    isEnabled = true,
                    onTap = {
                        paymentMethodActions.setIsEditing(step, false, null)
                    }
                ).toOption() else None,
                endButton = ICTypedActionRenderModel.primaryButton(
                    label = context.getString(R.string.ic__core_save),
                    onTap = step.id.into(paymentMethodActions::createNewCreditCard)
                ).toOption()
            )
        )
        return models
    }
}

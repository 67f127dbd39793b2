/*
 * Turns the formula state into the screen's render model. The loaded delivery becomes an ordered
 * list of row models whose taps and text changes call the handlers passed in, and onBack is
 * wrapped as the back callback. The generator keeps no state of its own beyond the resource
 * locator.
 */
package com.instacart.client.orderstatus.deliverydetails

import com.instacart.client.core.ICResourceLocator
import com.instacart.client.graphql.core.type.OrdersOrderAction
import com.instacart.client.orderstatus.canOptInToUnattended
import com.instacart.client.orderstatus.deliverydetails.instructions.ICDeliveryInstructionsRenderModel
import com.instacart.client.starmarket.R
import com.instacart.design.delegates.ICButtonRenderModel
import com.instacart.design.row.Row.LeadingOption
import com.instacart.design.row.RowBuilder

/**
 * Builds the rows of the delivery details screen from the loaded delivery: the instructions input,
 * the unattended choice when the delivery allows it, the save button and, when permitted, the
 * reschedule button.
 */
class ICDeliveryDetailsRenderModelGenerator(
    private val resources: ICResourceLocator,
) {

    fun toRenderModel(
        state: ICDeliveryDetailsFormula.State,
        onReschedule: () -> Unit,
        onUnattendedChoice: (Boolean) -> Unit,
        onInstructionEntered: (String) -> Unit,
        onUpdateInstructionsTap: () -> Unit,
        onBack: () -> Unit
    ): ICDeliveryDetailsRenderModel {
        val rows = state.data.map { data ->
            val delivery = data.orderDelivery
            // A null updateInstructionsLce means no save has started, which counts as not saving;
            // while a save is loading, the input is disabled and the save button shows loading.
            val isSaving = state.updateInstructionsLce?.isLoading() == true
            buildList<Any> {
                // Typed text wins; an empty draft falls back to the delivery's saved
                // userInstructions, or an empty string when those are null, so with draft "" and
                // saved "Ring bell" the field shows "Ring bell".
                add(
                    ICDeliveryInstructionsRenderModel(
                        text = state.deliveryInstructions.ifEmpty { delivery.userInstructions.orEmpty() },
                        onTextEntered = onInstructionEntered,
                        isEnabled = !isSaving
                    )
                )
                // The unattended checkbox row is added only when the delivery allows opting in,
                // and its checked state comes from state.unattendedChoice.
                if (delivery.canOptInToUnattended) {
                    val row = RowBuilder(R.style.ds_body_medium_1, R.style.ds_body_medium_2)
                    row.leading(
                        label = resources.getString(R.string.ic__delivery_instructions_checkbox_default),
                        option = LeadingOption.Checkbox(isChecked = state.unattendedChoice, onChecked = onUnattendedChoice),
                        contentDescription = null,
                        dimension = null
                    )
                    add(row.build("unattended choice"))
                }
                add(
                    ICButtonRenderModel(
                        text = resources.getString(R.string.ic__core_save),
                        onTap = onUpdateInstructionsTap,
                        isLoading = isSaving
                    )
                )
                // Reschedule comes last and only when RESCHEDULE is among the delivery's permitted
                // actions; unlike save, it never shows a loading state.
                if (delivery.actions.permittedActions.contains(OrdersOrderAction.RESCHEDULE)) {
                    add(ICButtonRenderModel(text = resources.getString(R.string.ic__receipt_button_reschedule), onTap = onReschedule))
                }
            }
        }
        // Back presses on the screen reach onBack through this callback and are always consumed.
        return ICDeliveryDetailsRenderModel(
            rowsLce = rows,
            backCallback = ICDeliveryDetailsBackCallback(onBack)
        )
    }
}

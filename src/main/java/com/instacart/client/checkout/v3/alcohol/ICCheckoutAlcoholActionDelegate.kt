/*
 * Handles the alcohol step's user actions, either by posting intents to the checkout relay or by
 * updating state through it. confirmBirthdate either opens the birthdate dialog or reuses the date
 * already selected on the step. In both cases it calls onComplete before confirming the step.
 */
package com.instacart.client.checkout.v3.alcohol

import com.instacart.client.api.action.ICAction
import com.instacart.client.checkout.v3.ICCheckoutDialog
import com.instacart.client.checkout.v3.ICCheckoutIntent
import com.instacart.client.checkout.v3.ICCheckoutStep
import com.instacart.client.checkout.v3.ICCheckoutStepActionDelegate
import com.instacart.client.checkout.v3.ICCheckoutV3Relay
import com.instacart.client.logging.ICLog
import java.util.Date

class ICCheckoutAlcoholActionDelegate(
    private val relay: ICCheckoutV3Relay
) {
    // The compliance education's info action is run like any other checkout action.
    fun alcoholEducationAction(action: ICAction) {
        relay.postIntent(ICCheckoutIntent.PerformGeneralAction(action))
    }

    fun showMoreLegalText() {
        // Expands the legal text on every Alcohol step, not just one with a given id.
        relay.setState { state ->
            state.copy(rows = state.rows.map { row -> if (row is ICCheckoutStep.Alcohol) row.copy(isLegalTextExpanded = true) else row })
        }
    }

    fun confirmBirthdate(
        actions: ICCheckoutStepActionDelegate,
        stepId: String,
        alwaysShow: Boolean,
        onComplete: () -> Unit
    ) {
        val onDateSelected: (Date) -> Unit = { date: Date ->
            onComplete()
            actions.onConfirm(stepId, date)
        }
        // setState is used here only to read the current state; the lambda returns it unchanged.
        relay.setState { state ->
            val alcoholStep = state.stepOrNull(stepId) as ICCheckoutStep.Alcohol?
            when {
                // A missing step is only logged; nothing is shown or confirmed.
                alcoholStep == null -> {
                    ICLog.e("Could not find step $stepId in $state")
                }

                // If alwaysShow is false and a date is already selected, the dialog is skipped and
                // that date is confirmed at once.
                alwaysShow || alcoholStep.selectedValue == null -> {
                    relay.postIntent(ICCheckoutIntent.ShowDialog(ICCheckoutDialog.BirthDateDialog(alcoholStep, onDateSelected)))
                }

                else -> {
                    onDateSelected(alcoholStep.selectedValue)
                }
            }
            state
        }
    }
}

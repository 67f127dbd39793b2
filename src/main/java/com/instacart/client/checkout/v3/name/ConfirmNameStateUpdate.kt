/*
 * Validates and confirms a checkout name step as a pure state-to-state function that the relay
 * applies. It looks up the step by id, marks each blank name field with the module's error text or
 * stores the trimmed names as both selected and confirmed value, and then, only when both fields
 * are filled, copies the names into the order attributes and moves to the next step. The delegate
 * supplies the step service for analytics and navigation and the relay for closing the keyboard.
 */
package com.instacart.client.checkout.v3.name

import com.instacart.client.checkout.v3.ICCheckoutIntent
import com.instacart.client.checkout.v3.ICCheckoutState
import com.instacart.client.checkout.v3.ICCheckoutStep
import com.instacart.client.checkout.v3.steps.NameStep
import com.instacart.client.logging.ICLog

internal class ConfirmNameStateUpdate(
    val stepId: String,
    val delegate: ICCheckoutNameInputActionDelegate
) : (ICCheckoutState) -> ICCheckoutState {
    override fun invoke(currentState: ICCheckoutState): ICCheckoutState {
        // The step id must refer to a Name step: a missing id gives null, which is logged and
        // leaves the state unchanged, but a step of another kind makes this cast throw.
        val step = currentState.stepOrNull(stepId) as ICCheckoutStep.Name?
        if (step == null) {
            ICLog.e("Could not find step $stepId in $currentState")
            return currentState
        }

        // Whitespace-only input counts as empty, so "   " for a first name fails validation just
        // like "".
        val firstNameEmpty = step.input.firstName.isBlank()
        val lastNameEmpty = step.input.lastName.isBlank()
        val newStep = when {
            // Both names present: the trimmed pair, for example "Ana" and "Lee" from " Ana " and
            // "Lee ", becomes both selected and confirmed, and all error text is cleared.
            !firstNameEmpty && !lastNameEmpty -> {
                val firstName = step.input.firstName.trim()
                val lastName = step.input.lastName.trim()
                val value = NameStep.Input(
                    firstName = firstName,
                    lastName = lastName
                )
                step.copy(
                    errorText = NameStep.ErrorText.EMPTY,
                    selectedValue = value,
                    confirmedValue = value
                )
            }
            // When a field is missing, selected and confirmed values are cleared, so a previously
            // confirmed name is lost until both fields are valid again.
            firstNameEmpty && !lastNameEmpty -> step.copy(
                errorText = NameStep.ErrorText(firstName = step.module.firstNameErrorText, lastName = null),
                selectedValue = null,
                confirmedValue = null
            )
            !firstNameEmpty && lastNameEmpty -> step.copy(
                errorText = NameStep.ErrorText(firstName = null, lastName = step.module.lastNameErrorText),
                selectedValue = null,
                confirmedValue = null
            )
            firstNameEmpty && lastNameEmpty -> step.copy(
                errorText = NameStep.ErrorText(firstName = step.module.firstNameErrorText, lastName = step.module.lastNameErrorText),
                selectedValue = null,
                confirmedValue = null
            )
            else -> step.copy()
        }

        // For example, first " Ana " and last "" gives true here, so only the step's error text
        // changes and no attributes, navigation or keyboard intent follow.
        val containsErrorText = firstNameEmpty || lastNameEmpty
        val newState = currentState.modifyStep(stepId, newStep)
            .let {
                if (!containsErrorText) {
                    // The attribute map is copied before writing, so the state passed in keeps its
                    // own map.
                    val orderAttributes = it.orderAttributes.toMutableMap()
                    orderAttributes["first_name"] = step.input.firstName
                    orderAttributes["last_name"] = step.input.lastName
                    it.copy(orderAttributes = orderAttributes)
                        // rows are copied into a fresh list before submitting
                        .let { withAttributes -> withAttributes.copy(rows = withAttributes.rows.map { row -> row }) }
                        .copy(modifiedByUser = true)
                        .let { state ->
                            val step = state.stepOrNull(stepId)
                            if (step != null) {
                                val value = step.confirmedValue
                                // A confirmed value counts as completion: analytics are recorded,
                                // the step's parameters are added to the order attributes, and the
                                // flow advances.
                                if (value != null) {
                                    delegate.stepService.analyticsService.trackStepConfirm(step)
                                    val isCompleteCheckout = false
                                    state
                                        .let {
                                            val service = delegate.stepService
                                            service.orderAttributeUseCase.addStepParamsToOrderAttributes(it, step)
                                        }
                                        .let { delegate.stepService.moveToNextStep(it, isCompleteCheckout) }
                                } else {
                                    // No confirmed value: the step's parameters are removed and
                                    // the step service decides whether to move back.
                                    state
                                        .let {
                                            val service = delegate.stepService
                                            service.orderAttributeUseCase.deleteStepParamsFromOrderAttributes(it, step)
                                        }
                                        .let { delegate.stepService.moveToPreviousStepIfNecessary(it) }
                                }
                            } else {
                                state
                            }
                        }
                } else {
                    it
                }
            }

        // Posting this intent happens while the update runs, so it fires on every successful
        // confirm, even if the step lookup after modification found nothing.
        if (!containsErrorText) {
            delegate.relay.postIntent(ICCheckoutIntent.CloseKeyboard)
        }
        return newState
    }
}

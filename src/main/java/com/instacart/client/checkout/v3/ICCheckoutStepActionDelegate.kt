/*
 * Turns user actions on checkout steps (confirm, select, header tap) into state changes, each done
 * in one relay.setState reducer that finds the step row by id and swaps in a rebuilt copy. Confirm
 * and header tap also call stepService to track analytics, edit order attributes and move or
 * expand steps, then send a CloseKeyboard intent. Confirm and select take a lambda that builds the
 * new step; by default it copies the step with the value applied.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.logging.ICLog

class ICCheckoutStepActionDelegate(
    private val relay: ICCheckoutV3Relay,
    private val stepService: ICCheckoutStepService
) {

    /**
     * The default confirm lambda always reports valid and sets both selectedValue and
     * confirmedValue to the value; a custom lambda can return isValid = false to store the edited
     * step without moving on.
     */
    fun <T, S : ICCheckoutStep<*, T>> onConfirm(stepId: String,
                                                value: T?,
                                                confirm: (S, T?) -> ValidationResult<T, S> = { step, v -> ValidationResult(true, step.toCopy(selectedValue = v, confirmedValue = v) as S) }) {
        relay.setState { state ->
            val step = state.stepOrNull(stepId) as? S
            // An unknown id is logged and the state is returned unchanged.
            if (step == null) {
                ICLog.e("Could not find step $stepId in $state")
                return@setState state
            }
            val result = confirm(step, value)
            val isValid = result.isValid
            val newStep = result.newStep
            val newStepId = newStep.id

            // The row is matched on the returned step's id, which can differ from stepId if the
            // lambda returns another step.
            var newState = state.copy(
                rows = state.rows.map { row -> if (row is ICCheckoutStep<*, *> && row.id == newStepId) newStep else row }
            )
            // An invalid result keeps the edited step but sets no pending navigation, tracks
            // nothing and leaves the keyboard open.
            if (!isValid) {
                return@setState newState
            }

            newState = newState.copy(rows = newState.rows.map { row -> row })
            newState = newState.copy(hasPendingNavigation = true)

            val updatedStep = newState.stepOrNull(stepId) as? S
            newState = if (updatedStep != null) {
                // A non-null confirmed value counts as a confirmation: it is tracked, its params
                // are added to order attributes and the flow moves to the next step. A null value
                // removes those params and may move back a step.
                if (updatedStep.confirmedValue != null) {
                    stepService.analyticsService.trackStepConfirm(updatedStep)
                    val addedParamsState = stepService.orderAttributeUseCase.addStepParamsToOrderAttributes(newState, updatedStep)
                    stepService.moveToNextStep(
                        state = addedParamsState,
                        clearPending = false
                    )
                } else {
                    val updatedState = stepService.orderAttributeUseCase.deleteStepParamsFromOrderAttributes(newState, updatedStep)
                    stepService.moveToPreviousStepIfNecessary(
                        state = updatedState
                    )
                }
            } else {
                newState
            }
            relay.intentRelay.accept(ICCheckoutIntent.CloseKeyboard)
            newState
        }
    }

    /**
     * Selecting changes only the matching row; by default only selectedValue is set, so
     * confirmation and navigation stay untouched, and an unknown id leaves rows as they were.
     */
    fun <T, S : ICCheckoutStep<*, T>> onSelect(stepId: String,
                                               value: T?,
                                               select: (S, T?) -> S = {step, selectedValue -> step.toCopy(selectedValue = selectedValue) as S }) {
        relay.setState { state ->
            val newRows = state.rows.map {
                if (it is ICCheckoutStep<*, *> && it.id == stepId) {
                    select(it as S, value)
                } else {
                    it
                }
            }
            state.copy(
                rows = newRows
            )
        }
    }

    fun onHeaderClick(step: ICCheckoutStep<*, *>) {
        val stepId = step.id
        relay.setState { state ->
            val step = state.stepOrNull(id = stepId)
            if (step == null) {
                ICLog.e("Could not find step $stepId in $state")
                return@setState state
            }
            val index = state.rows.indexOfFirst { row -> row is ICCheckoutStep<*, *> && row.id == stepId }
            val rows = state.rowState.rows
            // A step can open only if it sits at or before the first required, editable step with
            // no confirmed value; -1 (none such) lets any index pass. Example: such a step at
            // index 2 lets taps on index 1 or 2 through and ignores index 4.
            val firstRequiredIncompleteIndex: Int = rows.indexOfFirst { row ->
                row is ICCheckoutStep<*, *> && !row.module.isOptional && row.confirmedValue == null && row.module.isEditable
            }
            val canExpandStep = index <= (if (firstRequiredIncompleteIndex == -1) Int.MAX_VALUE else firstRequiredIncompleteIndex)
            if (!canExpandStep || !step.module.isEditable) {
                return@setState state
            }

            val newState = if (state.rowState.incompleteSteps().firstOrNull() == null || step.isComplete) {
                // If there are no incomplete steps or this step is complete, toggle the step between collapsed and expanded
                stepService.expandStep(state, stepId, isExpanded = stepId != state.expandedStepId)
            } else {
                // While required steps remain incomplete, tapping an incomplete step always
                // expands it rather than toggling it shut.
                stepService.expandStep(state, stepId)
            }
            relay.intentRelay.accept(ICCheckoutIntent.CloseKeyboard)
            newState
        }
    }

    /**
     * Result of a confirm lambda: whether to proceed, and the step to store either way.
     */
    data class ValidationResult<T, S : ICCheckoutStep<*, T>>(
        val isValid: Boolean,
        val newStep: S
    )
}

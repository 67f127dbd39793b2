/*
 * Feeds the checkout step rows from the relay's store into the steps-management formula and turns
 * each formula output into a reducer over ICCheckoutState. When a different step is expanded, the
 * reducer records analytics and resets every confirmed step's selection to its confirmed value. It
 * then stores the new expanded step id.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.checkout.steps.management.ICCheckoutStepsManagementFormula
import com.instacart.client.rate.R
import io.reactivex.rxjava3.core.Observable

class ICCheckoutStepsManagementBridge(
    val checkoutRelay: ICCheckoutV3Relay,
    val formula: ICCheckoutStepsManagementFormula,
    val analyticsService: ICCheckoutAnalyticsService
) {
    /**
     * The reducer compares the output's expanded id with the state it is applied to, so a repeated
     * id leaves the rows untouched. The step for analytics is looked up in that earlier state.
     */
    private fun createReducer(output: ICCheckoutStepsManagementFormula.Output): (ICCheckoutState) -> ICCheckoutState = { state ->
        val expandedStepId = output.expandedStepId
        val expandedStepChanged = state.expandedStepId != expandedStepId
        var newState = state
        if (expandedStepChanged && expandedStepId != null) {
            state.stepOrNull(expandedStepId)?.also { step ->
                analyticsService.trackStepEvent(step, "expanded")
            }
        }

        if (expandedStepChanged) {
            // This drops unconfirmed edits in the steps the user has left. Steps with no confirmed
            // value keep their current selection.
            newState = newState.copy(
                rows = newState.rows.map { row ->
                    if (row is ICCheckoutStep<*, *> && expandedStepChanged && row.confirmedValue != null) {
                        row.toCopy(selectedValue = row.confirmedValue)
                    } else {
                        row
                    }
                }
            )
        }

        newState.copy(
            expandedStepId = expandedStepId
        )
    }

    /**
     * Each store emission rebuilds the Step list from the rows that are steps, in row order. Each
     * formula output is then mapped through createReducer.
     */
    fun reducer(input: ICCheckoutV3Formula.Input): Observable<(ICCheckoutState) -> ICCheckoutState> = R.layout.toObservable(formula, checkoutRelay.store.select { state ->
        ICCheckoutStepsManagementFormula.Input(
            steps = state.rows.filterIsInstance<ICCheckoutStep<*, *>>().map { step ->
                ICCheckoutStepsManagementFormula.Step(
                    id = step.id,
                    isComplete = step.isComplete,
                    onSkipped = {
                        if (step.confirmedValue != null) {
                            analyticsService.trackStepConfirm(step = step, distinctByStep = true)
                        }
                    }
                )
            },
            exit = { input.onCloseCheckout?.invoke(false) }
        )
    }).map(::createReducer)
}

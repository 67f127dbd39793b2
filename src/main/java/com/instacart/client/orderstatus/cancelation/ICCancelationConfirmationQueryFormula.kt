/*
 * Loads a delivery's cancellation confirmation when the cancel dialog is requested. Input holds
 * the delivery id and whether the dialog should show, and state holds a fetch flag and the latest
 * result. While the flag is set, evaluate declares CancelationModalFetchStream, and its results go
 * through CancelationConfirmationTransition, which stores them and clears the flag.
 */
package com.instacart.client.orderstatus.cancelation

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.orderstatus.CancelationConfirmationQuery
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.pelvora.lce.UCT

class ICCancelationConfirmationQueryFormula(
    val apolloApi: ICApolloApi
) : Formula<ICCancelationConfirmationQueryFormula.Input,
    ICCancelationConfirmationQueryFormula.State,
    ICCancelationConfirmationQueryFormula.Output>() {

    data class Input(
        val deliveryId: String,
        val showCancelationDialog: Boolean
    )

    data class State(
        val fetchCancelationData: Boolean,
        val confirmationDataLce: UCT<CancelationConfirmationQuery.CancellationConfirmation>,
    )

    data class Output(
        val confirmationDataLce: UCT<CancelationConfirmationQuery.CancellationConfirmation>?
    )

    override fun initialState(input: Input): State {
        return State(input.showCancelationDialog, UCT.loading())
    }

    override fun onInputChanged(oldInput: Input, input: Input, state: State): State {
        // This can only raise the flag, never lower it: hiding the dialog mid-fetch keeps the
        // fetch going, while a flag that is false with the dialog now shown starts a new fetch.
        return state.copy(fetchCancelationData = state.fetchCancelationData || input.showCancelationDialog)
    }

    override fun key(input: Input): String {
        return input.deliveryId
    }

    override fun Snapshot<Input, State>.evaluate(): Evaluation<Output> {
        return Evaluation(
            output = Output(
                confirmationDataLce = when {
                    // Output is null whenever the dialog is hidden, even if data was already
                    // loaded.
                    !input.showCancelationDialog -> null
                    else -> state.confirmationDataLce
                }
            ),
            updates = context.updates {
                if (state.fetchCancelationData) {
                    onEvent(
                        CancelationModalFetchStream(input.deliveryId, this@ICCancelationConfirmationQueryFormula, this),
                        CancelationConfirmationTransition
                    )
                }
            }
        )
    }
}

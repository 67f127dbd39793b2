/*
 * Drives a save-for-later toggle. State copies the input, and a tap stores the opposite of the
 * saved favorite flag as a pending value. While that value is set, an update stream sends it to
 * the favorite service. Content results commit it as the new flag, and throwable errors drop it.
 */
package com.instacart.client.items.saveforlater

import com.instacart.client.itemdetail.container.ICSaveForLaterButtonRenderModel
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.pelvora.lce.Type

class ICSaveForLaterButtonFormula(
    val favoriteService: ICItemFavoriteService
) : Formula<ICSaveForLaterButtonFormula.Input, ICSaveForLaterButtonFormula.State, ICSaveForLaterButtonRenderModel>() {

    data class Input(
        val itemId: String,
        val isFavorite: Boolean,
        val isVisible: Boolean
    )

    data class State(
        val itemId: String,
        val isFavorite: Boolean,
        val isVisible: Boolean,
        val pendingUpdate: Boolean?
    ) {
        constructor(input: Input) : this(
            itemId = input.itemId,
            isFavorite = input.isFavorite,
            isVisible = input.isVisible,
            pendingUpdate = null
        )
    }

    override fun initialState(input: Input): State =
        State(input)

    /**
     * Rebuilding from input also clears any pending value, so a change in input drops an in-flight
     * toggle from state.
     */
    override fun onInputChanged(oldInput: Input, input: Input, state: State): State =
        State(input)

    override fun Snapshot<Input, State>.evaluate(): Evaluation<ICSaveForLaterButtonRenderModel> {
        // While a favorite change is in flight, the pending value is shown instead of the stored one.
        val pendingUpdate = state.pendingUpdate
        return Evaluation(
            ICSaveForLaterButtonRenderModel(
                pendingUpdate ?: state.isFavorite,
                state.isVisible,
                context.callback {
                    // Flips the stored flag, not the pending one: with isFavorite false, two quick
                    // taps both set pendingUpdate to true.
                    transition(
                        state.copy(
                            pendingUpdate = !state.isFavorite
                        )
                    )
                }
            ),
            context.updates {
                // Events are subscribed only while a pending value exists, and the value captured
                // here, not later state, is what gets committed.
                if (pendingUpdate != null) {
                    // Any result type other than Content or a throwable error makes error() throw.
                    events(favoriteService.updateItemFavoriteStatus(input.itemId, pendingUpdate)) { newStatus ->
                        when (val lceType = newStatus.asLceType()) {
                            is Type.Content -> transition(state.copy(isFavorite = pendingUpdate, pendingUpdate = null))
                            is Type.Error.ThrowableType -> transition(state.copy(pendingUpdate = null))
                            else -> error("this should not happen: $lceType")
                        }
                    }
                }
            }
        )
    }
}

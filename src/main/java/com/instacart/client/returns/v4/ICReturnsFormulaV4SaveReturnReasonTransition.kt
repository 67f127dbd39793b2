/*
 * Applies a reason selection to the matching edited item in the formula state and returns the new
 * state; when no edited item has that id, it only logs an error.
 */
package com.instacart.client.returns.v4

import com.instacart.client.logging.ICLog
import com.instacart.client.returns.core.reason.ICReturnReasonSelectorFormula.ReasonSelection
import com.instacart.formula.Effects
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal object ICReturnsFormulaV4SaveReturnReasonTransition : Transition<ICReturnsFormulaV4.Input, ICReturnsFormulaV4.State, ReasonSelection> {
  override fun TransitionContext<ICReturnsFormulaV4.Input, ICReturnsFormulaV4.State>.toResult(
    selection: ReasonSelection
  ): Transition.Result<ICReturnsFormulaV4.State> {
    // Copying first leaves the map in the current state untouched, because only the copy is
    // changed.
    val itemState = state.itemSelectionState.editedItemStates.toMutableMap()
    // For example, with edited items {A} and a selection for item B, the lookup is null and the
    // state stays as it was.
    val currentReason = itemState[selection.itemId]
        ?: return transition(
            Effects {
              ICLog.e("Attempted to save return reason with out valid return item")
              none()
            }
        )
    // Only reason and otherReasonText are replaced; other fields of the item state are kept.
    itemState[selection.itemId] = currentReason.copy(
        reason = selection.reason,
        otherReasonText = selection.otherText,
    )
    return transition(state.copy(
        itemSelectionState = state.itemSelectionState.copy(
            editedItemStates = itemState
        )
    ))
  }
}

/*
 * Applies a chosen return reason to the item it names. It copies the edited item states, updates
 * that item's reason and other-reason text, and recomputes from the whole updated map whether the
 * footer is enabled.
 */
package com.instacart.client.returns.v3

import com.instacart.client.returns.core.reason.ICReturnReasonSelectorFormula
import com.instacart.client.returns.isValid
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

object ICReturnsFormulaV3ReturnReasonsSelectionTransition : Transition<Any?, ICReturnsFormulaV3.State, ICReturnReasonSelectorFormula.ReasonSelection> {
    override fun TransitionContext<Any?, ICReturnsFormulaV3.State>.toResult(it: ICReturnReasonSelectorFormula.ReasonSelection): Transition.Result<ICReturnsFormulaV3.State> {
        val stateChangeMap =
            state.itemSelectionState.editedItemStates.toMutableMap()
        // An itemId with no edited state leaves state unchanged and only runs the kind 0 logging
        // effect.
        val stateChange = stateChangeMap[it.itemId] ?: return transition(
            ICReturnsFormulaV3ReturnReasonsRenderModelEffects(this, 0)
        )
        // The earlier other-reason text is replaced by the selection's otherText, not merged with
        // it.
        stateChangeMap[it.itemId] = stateChange.copy(
            reason = it.reason,
            otherReasonText = it.otherText
        )
        // The footer's enabled flag comes from isValid over every item in the updated map, so a
        // single edit can turn it on or off.
        return transition(
            state = state.copy(
                itemSelectionState = state.itemSelectionState.copy(
                    editedItemStates = stateChangeMap,
                    footerState = state.itemSelectionState.footerState.copy(
                        enabled = stateChangeMap.isValid()
                    )
                )
            )
        )
    }

}

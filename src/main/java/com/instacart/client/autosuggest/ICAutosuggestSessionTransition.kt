/*
 * Transition for inventory session results: content stores the fetched token in state, while
 * loading and errors leave state as it is.
 */
package com.instacart.client.autosuggest

import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.pelvora.lce.Type
import com.pelvora.lce.UCE

object ICAutosuggestSessionTransition : Transition<ICAutosuggestFormula.Input, ICAutosuggestFormula.State, UCE<String, ICRetryableException>> {
  override fun TransitionContext<ICAutosuggestFormula.Input, ICAutosuggestFormula.State>.toResult(output: UCE<String, ICRetryableException>): Transition.Result<ICAutosuggestFormula.State> {
    // On error no transition happens, so a token stored earlier stays in state; any variant
    // besides loading, content or error throws IllegalStateException.
    return when (val lceType = output.asLceType()) {
      is Type.Loading.UnitType -> none()
      is Type.Content -> transition(state.copy(fetchedRetailerInventorySessionToken = lceType.value))
      is Type.Error -> none()
      else -> throw IllegalStateException("this should not happen: $lceType")
    }
  }
}

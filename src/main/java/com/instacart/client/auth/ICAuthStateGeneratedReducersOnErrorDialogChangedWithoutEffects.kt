/*
 * Replaces only errorDialog in a given ICAuthState and returns that new state with an empty set of
 * effects.
 */
package com.instacart.client.auth

import com.instacart.formula.Next
import com.instacart.formula.Reducers
import com.instacart.formula.dialog.ICDialogRenderModel

class ICAuthStateGeneratedReducersOnErrorDialogChangedWithoutEffects(
  val reducers: Reducers<*, *>,
  val model: ICDialogRenderModel<*>
) : (ICAuthState) -> Next<ICAuthState, Any> {
  override fun invoke(state: ICAuthState) = Next<ICAuthState, Any>(state.copy(errorDialog = model), emptySet())
}

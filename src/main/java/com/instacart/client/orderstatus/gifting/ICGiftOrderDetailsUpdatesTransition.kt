/*
 * Folds each fetch result into the gift order details state, which the formula reads to build its
 * rows.
 */
package com.instacart.client.orderstatus.gifting

import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.orderstatus.GiftOrderDetailsQuery
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.pelvora.lce.UCE

class ICGiftOrderDetailsUpdatesTransition(
   private val state: ICGiftOrderDetailsFormulaImpl.State
) : Transition<ICGiftOrderDetailsFormula.Input, ICGiftOrderDetailsFormulaImpl.State, UCE<GiftOrderDetailsQuery.Data, ICRetryableException>> {

   override fun TransitionContext<ICGiftOrderDetailsFormula.Input, ICGiftOrderDetailsFormulaImpl.State>.toResult(
      event: UCE<GiftOrderDetailsQuery.Data, ICRetryableException>
   ): Transition.Result<ICGiftOrderDetailsFormulaImpl.State> {
      // The else branch is contentOrNull() ?: state.data. An error sets data to null, an event
      // with content replaces it, and an event with no content keeps the previous data.
      val data = if (event.isError()) null else event.contentOrNull() ?: state.data
      return transition(state.copy(data = data))
   }
}

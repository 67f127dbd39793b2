/*
 * Leaves the state unchanged and emits one effect that opens the rating confirmation screen. That
 * screen's contract is built from the confirmation action's container path and the order uuid and
 * source type of the confirmation input. Nothing in the state feeds the contract, so repeated
 * calls with the same confirmation produce the same effect.
 */
package com.instacart.client.rate.order

import com.instacart.client.rate.confirmation.ICOrderRatingConfirmationContract
import com.instacart.client.rate.order.reduce.ICNavigateToConfirmation
import com.instacart.formula.Next
import com.instacart.formula.Reducers

internal class ICOrderRatingReducersOnNavigateToConfirmationOnlyEffect(
    reducers: Reducers<ICOrderRatingState, ICOrderRatingEffect>,
    private val confirmation: ICNavigateToConfirmation
) : (ICOrderRatingState) -> Next<ICOrderRatingState, ICOrderRatingEffect> {
    override fun invoke(state: ICOrderRatingState): Next<ICOrderRatingState, ICOrderRatingEffect> {
      return Next(
          state,
          setOf(
              ICOrderRatingEffect.NavigateToRatingConfirmationScreen(
                  ICOrderRatingConfirmationContract(
                      confirmation.action.container.path,
                      confirmation.input.orderUuid,
                      confirmation.input.sourceType
                  )
              )
          )
      )
  }
}

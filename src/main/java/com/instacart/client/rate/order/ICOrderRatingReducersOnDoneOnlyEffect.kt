/*
 * Returns the state untouched with a single Close effect, whatever the state holds.
 */
package com.instacart.client.rate.order

import com.instacart.formula.Next
import com.instacart.formula.Reducers

internal class ICOrderRatingReducersOnDoneOnlyEffect(
    reducers: Reducers<ICOrderRatingState, ICOrderRatingEffect>
) : (ICOrderRatingState) -> Next<ICOrderRatingState, ICOrderRatingEffect> {
    override fun invoke(state: ICOrderRatingState): Next<ICOrderRatingState, ICOrderRatingEffect> {
      return Next(state, setOf(ICOrderRatingEffect.Close))
  }
}

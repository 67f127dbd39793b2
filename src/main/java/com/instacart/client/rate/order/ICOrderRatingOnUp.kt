/*
 * Handles the toolbar up tap: it asks to close the screen if no comments panel is showing, and
 * otherwise dismisses the comments.
 */
package com.instacart.client.rate.order

import com.instacart.formula.Next

class ICOrderRatingOnUp(
    private val reducers: ICOrderRatingReducers
): (ICOrderRatingState) -> Next<ICOrderRatingState, ICOrderRatingEffect> {
  override fun invoke(state: ICOrderRatingState): Next<ICOrderRatingState, ICOrderRatingEffect> {
    // An empty comments map also counts as all hidden.
    val allModulesAreHidden = state.comments.values.none { it.isShowing }
    return if (allModulesAreHidden) {
      Next(state, setOf(ICOrderRatingEffect.RequestClose))
    } else {
      reducers.onDismissComments("")(state)
    }
  }
}

/*
 * Leaves the state unchanged and emits one effect that opens the order issues screen. Its contract
 * holds the input's order uuid and source type, the fixed string "order issues" and the issues
 * screen layout resource.
 */
package com.instacart.client.rate.order

import com.instacart.client.rate.issues.ICOrderIssuesContract
import com.instacart.client.rate.order.reduce.ICNavigateToOrderIssues
import com.instacart.client.starmarket.R
import com.instacart.formula.Next
import com.instacart.formula.Reducers

internal class ICOrderRatingReducersOnNavigateToOrderIssuesOnlyEffect(
    reducers: Reducers<ICOrderRatingState, ICOrderRatingEffect>,
    private val issues: ICNavigateToOrderIssues
) : (ICOrderRatingState) -> Next<ICOrderRatingState, ICOrderRatingEffect> {
    override fun invoke(state: ICOrderRatingState): Next<ICOrderRatingState, ICOrderRatingEffect> {
      // The state's useNewOrderIssues flag is the only value taken from the state. It is passed
      // next to the contract, not inside it.
      return Next(
          state,
          setOf(
              ICOrderRatingEffect.NavigateToOrderIssuesScreen(
                  ICOrderIssuesContract(
                      issues.input.orderUuid,
                      issues.input.sourceType,
                      "order issues",
                      R.layout.ic__rate_order_issues_screen
                  ),
                  state.useNewOrderIssues
              )
          )
      )
  }
}

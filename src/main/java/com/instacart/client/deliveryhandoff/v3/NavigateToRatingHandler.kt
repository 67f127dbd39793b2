/*
 * Function object that passes the whole rating action data, unchanged, to onNavigateToRating on
 * the input of the snapshot supplied at construction.
 */
package com.instacart.client.deliveryhandoff.v3

import com.instacart.client.api.action.ICNavigateToRatingActionData
import com.instacart.formula.Snapshot

internal class NavigateToRatingHandler(
  private val snapshot: Snapshot<ICDeliveryHandoffV3Formula.Input, ICDeliveryHandoffV3Formula.State>
) : (ICNavigateToRatingActionData) -> Unit {
  override fun invoke(actionData: ICNavigateToRatingActionData) {
    snapshot.input.onNavigateToRating(actionData)
  }
}

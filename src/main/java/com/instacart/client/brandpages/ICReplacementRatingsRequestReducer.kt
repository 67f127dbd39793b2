/*
 * Wraps an incoming send-request action with the order rating reducers into the event that
 * prepares a replacement ratings request, so an action stream can be mapped straight to reducer
 * events.
 */
package com.instacart.client.brandpages

import com.instacart.client.api.action.ICSendRequestData
import com.instacart.client.rate.order.ICOrderRatingReducers
import com.instacart.client.rate.order.ICOrderRatingReducersOnPrepareToSendReplacementRatingsRequest
import io.reactivex.rxjava3.functions.Function

class ICReplacementRatingsRequestReducer(
  val reducers: ICOrderRatingReducers,
) : Function<ICSendRequestData, ICOrderRatingReducersOnPrepareToSendReplacementRatingsRequest> {

  override fun apply(action: ICSendRequestData): ICOrderRatingReducersOnPrepareToSendReplacementRatingsRequest {
    // The action comes first here, ahead of the reducers.
    return ICOrderRatingReducersOnPrepareToSendReplacementRatingsRequest(action, reducers)
  }
}

/*
 * Handles banner card events for one module. Both methods merge the card's tracking params through
 * the merger taken from analyticsHelper, then track a named event on the analytics interface taken
 * from the same helper. Only selection also routes the card's action.
 */
package com.instacart.client.modules.cards

import com.google.firebase.firestore.local.QueryResult
import com.instacart.client.actions.ICActionRouter
import com.instacart.client.analytics.ICTrackingParamMerger
import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.cards.ICBannerCard

class ICBannerCardController(
    val analyticsHelper: QueryResult,
    val actionRouter: ICActionRouter
) {

  fun onCardSelected(card: ICBannerCard) {
    val params: ICTrackingParams = (analyticsHelper.remoteKeys as ICTrackingParamMerger).merge(card.trackingParams).params
    (analyticsHelper.documents as ICAnalyticsInterface).track("card_carousel.card_click", params.all)
    // Routing runs after tracking, so the click event is recorded before the action starts.
    actionRouter.route(card.action)
  }

  fun onCardShown(card: ICBannerCard) {
    val params: ICTrackingParams = (analyticsHelper.remoteKeys as ICTrackingParamMerger).merge(card.trackingParams).params
    (analyticsHelper.documents as ICAnalyticsInterface).track("card_carousel.card_view", params.all)
  }
}

/*
 * Reports a view of an information modal banner. It first marks the placement viewed through the
 * placement-tracking use case, then sends a hub.display view event to hub analytics.
 */
package com.instacart.client.collectionhub

import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.dismissableplacement.TrackDismissablePlacementOperation
import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.formula.TransitionContext

internal class ViewedPlacementAction(
  private val formula: ICCollectionHubFormula,
  private val userId: String,
  private val banner: OnLoadCollectionHubPlacementQuery.AsContentManagementBannersInformationModalBanner,
  private val context: TransitionContext<ICCollectionHubFormula.Input, ICCollectionHubFormula.State>,
  private val elementLoadId: String,
) : () -> Unit {
  override fun invoke() {
    // A null banner id is sent as an empty string, here and as placementId below.
    formula.trackPlacementUseCase.execute(
      TrackDismissablePlacementOperation.Viewed(
        userId = userId,
        placementId = banner.id ?: ""
      )
    )
    // The event carries the hub category from the input key, the page view id from state, the
    // banner's tracking properties and the caller's element load id. A null secondary CTA is sent
    // as an empty string.
    formula.hubAnalytics.trackView(
      ICCollectionHubAnalytics.Params.Sheet(
        event = TrackingEvent(
          name = "hub.display",
          properties = ICGraphQLMapWrapper.EMPTY
        ),
        collectionHubCategory = context.input.key.collection,
        pageViewId = context.state.pageViewId,
        elementProperties = banner.viewSection.trackingProperties.value,
        elementLoadId = elementLoadId,
        placementId = banner.id ?: "",
        secondaryCta = banner.secondaryCta ?: ""
      )
    )
  }
}

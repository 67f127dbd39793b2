/*
 * Reports engagement with an information modal banner. It first marks the placement engaged
 * through the placement-tracking use case, then sends a hub.engagement click event to hub
 * analytics.
 */
package com.instacart.client.collectionhub

import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.dismissableplacement.TrackDismissablePlacementOperation
import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.formula.TransitionContext

internal class EngagedPlacementAction(
  private val formula: ICCollectionHubFormula,
  private val userId: String,
  private val banner: OnLoadCollectionHubPlacementQuery.AsContentManagementBannersInformationModalBanner,
  private val context: TransitionContext<ICCollectionHubFormula.Input, ICCollectionHubFormula.State>,
  private val elementLoadId: String,
) : () -> Unit {
  override fun invoke() {
    // A null banner id is reported as an empty string, here and as placementId below.
    formula.trackPlacementUseCase.execute(
      TrackDismissablePlacementOperation.Engaged(
        userId = userId,
        placementId = banner.id ?: ""
      )
    )
    // The category comes from the input key and the page view id from state. A null secondary CTA
    // becomes an empty string.
    formula.hubAnalytics.trackClick(
      ICCollectionHubAnalytics.Params.Sheet(
        event = TrackingEvent(
          name = "hub.engagement",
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

/*
 * Reports placement engagement to the backend: it sends one GraphQL mutation for each operation
 * kind, given the placement id and an optional retailer id. Engaged and Viewed operations also
 * emit a V3 analytics event when the operation can produce one. Dismissed sends only the mutation.
 * Each mutation node is taken from the request store by its mutation class and a label.
 */
package com.instacart.client.dismissableplacement.impl

import com.apollographql.apollo.api.Input
import com.instacart.client.analytics.ICV3AnalyticsTracker
import com.instacart.client.apollo.ICGraphQLRequestStore
import com.instacart.client.apollo.ICMutation
import com.instacart.client.dismissableplacement.ICTrackDismissablePlacementUseCase
import com.instacart.client.dismissableplacement.TrackDismissablePlacementOperation
import com.instacart.client.dismissableplacementengagement.TrackPlacementDismissedMutation
import com.instacart.client.dismissableplacementengagement.TrackPlacementEngagedMutation
import com.instacart.client.dismissableplacementengagement.TrackPlacementViewedMutation

internal class ICTrackDismissablePlacementUseCaseImpl(
  private val requestStore: ICGraphQLRequestStore,
  private val analytics: ICV3AnalyticsTracker
) : ICTrackDismissablePlacementUseCase {
  override fun execute(operation: TrackDismissablePlacementOperation) {
    // Each branch picks the mutation type that matches the operation subtype. The id and
    // retailerId fields are built the same way in every branch.
    when (operation) {
      is TrackDismissablePlacementOperation.Dismissed -> {
        // The retailerId is wrapped with Input.optional, so it can be omitted from the mutation.
        requestStore.mutationNode(TrackPlacementDismissedMutation::class, "track placement dismissed mutation").send(
          ICMutation(
            mutation = TrackPlacementDismissedMutation(
              id = operation.placementId,
              retailerId = Input.optional(operation.retailerId),
            )
          ),
        )
      }
      is TrackDismissablePlacementOperation.Engaged -> {
        requestStore.mutationNode(TrackPlacementEngagedMutation::class, "track placement engaged mutation").send(
          ICMutation(
            mutation = TrackPlacementEngagedMutation(
              id = operation.placementId,
              retailerId = Input.optional(operation.retailerId),
            )
          ),
        )
        // If toAnalyticsEvent returns null, no event is tracked, but the mutation above has
        // already been sent.
        operation.toAnalyticsEvent()?.let {
          analytics.trackV3Event(it)
        }
      }
      is TrackDismissablePlacementOperation.Viewed -> {
        requestStore.mutationNode(TrackPlacementViewedMutation::class, "track placement viewed mutation").send(
          ICMutation(
            mutation = TrackPlacementViewedMutation(
              id = operation.placementId,
              retailerId = Input.optional(operation.retailerId),
            )
          ),
        )
        // This works the same as for Engaged: the mutation is sent first, then the event is
        // tracked only if one exists.
        operation.toAnalyticsEvent()?.let {
          analytics.trackV3Event(it)
        }
      }
    }
  }
}

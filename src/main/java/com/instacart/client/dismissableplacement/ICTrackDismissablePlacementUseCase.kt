/*
 * Contract for running one dismissable placement tracking operation.
 */
package com.instacart.client.dismissableplacement

interface ICTrackDismissablePlacementUseCase {
  fun execute(operation: TrackDismissablePlacementOperation)
}

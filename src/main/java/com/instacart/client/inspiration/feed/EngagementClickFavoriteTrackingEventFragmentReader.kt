/*
 * Builds the shared TrackingEvent fragment for the favorite-click event by passing the reader
 * itself to TrackingEvent's constructor.
 */
package com.instacart.client.inspiration.feed

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent

internal object EngagementClickFavoriteTrackingEventFragmentReader : (ResponseReader) -> TrackingEvent {
  override fun invoke(reader: ResponseReader): TrackingEvent = with(reader) {
    TrackingEvent(this)
  }
}

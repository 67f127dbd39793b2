/*
 * Exposes ViewCollectionTrackingEvent parsing as a function value taking a ResponseReader.
 */
package com.instacart.client.graphql.collections

import com.apollographql.apollo.api.internal.ResponseReader

private object CollectionsLayoutQueryHeaderViewCollectionTrackingEventReader :
    (ResponseReader) -> CollectionsLayoutQuery.ViewCollectionTrackingEvent {
  override operator fun invoke(reader: ResponseReader): CollectionsLayoutQuery.ViewCollectionTrackingEvent {
    // No logic lives here; the companion's invoke reads the fields and builds the event.
    return CollectionsLayoutQuery.ViewCollectionTrackingEvent.Companion.invoke(reader)
  }
}

/*
 * Exposes ViewCollectionSubjectTrackingEvent parsing as a function from a ResponseReader to that
 * event type.
 */
package com.instacart.client.graphql.collections

import com.apollographql.apollo.api.internal.ResponseReader

private object CollectionsLayoutQueryHeaderViewCollectionSubjectTrackingEventReader :
    (ResponseReader) -> CollectionsLayoutQuery.ViewCollectionSubjectTrackingEvent {
  override operator fun invoke(reader: ResponseReader): CollectionsLayoutQuery.ViewCollectionSubjectTrackingEvent {
    // Forwards the reader to the companion's invoke and returns whatever it builds.
    return CollectionsLayoutQuery.ViewCollectionSubjectTrackingEvent.Companion.invoke(reader)
  }
}

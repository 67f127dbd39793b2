/*
 * Same delegation as the ViewSection1 variant: it wraps CollectionHubTrackingEvents.invoke as a
 * reader function for the ViewSection tracking events fragment.
 */
package com.instacart.client.collectionhub

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.collectionhub.fragment.CollectionHubTrackingEvents

object ViewSectionFragmentsTrackingEventsReader : Function1<ResponseReader, CollectionHubTrackingEvents> {
  override fun invoke(reader: ResponseReader): CollectionHubTrackingEvents {
    return CollectionHubTrackingEvents.invoke(reader)
  }
}

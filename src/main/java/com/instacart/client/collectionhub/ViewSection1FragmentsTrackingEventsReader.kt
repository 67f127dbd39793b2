/*
 * Function object that delegates to CollectionHubTrackingEvents.invoke, so the tracking events
 * fragment can be passed where a reader function is expected.
 */
package com.instacart.client.collectionhub

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.collectionhub.fragment.CollectionHubTrackingEvents

object ViewSection1FragmentsTrackingEventsReader : Function1<ResponseReader, CollectionHubTrackingEvents> {
  override fun invoke(reader: ResponseReader): CollectionHubTrackingEvents {
    return CollectionHubTrackingEvents.invoke(reader)
  }
}

/*
 * Writes an ItemCardClickTrackingEvent by putting its __typename under RESPONSE_FIELDS[0]. It then
 * delegates the nested TrackingEvent fragment to that fragment's marshaller on the same writer.
 */
package com.instacart.client.home.buyitagain

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

@Suppress("unused")
class ItemCardClickTrackingEventMarshaller(
  private val event: BuyItAgainViewLayoutQuery.ItemCardClickTrackingEvent
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(BuyItAgainViewLayoutQuery.ItemCardClickTrackingEvent.RESPONSE_FIELDS[0], event.__typename)
    writer.writeFragment(event.fragments.trackingEvent.marshaller())
  }
}

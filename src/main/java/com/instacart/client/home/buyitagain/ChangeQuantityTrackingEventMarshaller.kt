/*
 * Writes a ChangeQuantityTrackingEvent by putting its __typename under RESPONSE_FIELDS[0]. It then
 * writes the nested TrackingEvent fragment through that fragment's own marshaller.
 */
package com.instacart.client.home.buyitagain

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

@Suppress("unused")
class ChangeQuantityTrackingEventMarshaller(
  private val event: BuyItAgainViewLayoutQuery.ChangeQuantityTrackingEvent
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(BuyItAgainViewLayoutQuery.ChangeQuantityTrackingEvent.RESPONSE_FIELDS[0], event.__typename)
    writer.writeFragment(event.fragments.trackingEvent.marshaller())
  }
}

/*
 * Writes a LoadTrackingEvent by putting its __typename under RESPONSE_FIELDS[0]. It then writes
 * the embedded TrackingEvent fragment through the marshaller that fragment supplies.
 */
package com.instacart.client.home.buyitagain

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

@Suppress("unused")
class LoadTrackingEventMarshaller(
  private val event: BuyItAgainViewLayoutQuery.LoadTrackingEvent
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(BuyItAgainViewLayoutQuery.LoadTrackingEvent.RESPONSE_FIELDS[0], event.__typename)
    writer.writeFragment(event.fragments.trackingEvent.marshaller())
  }
}

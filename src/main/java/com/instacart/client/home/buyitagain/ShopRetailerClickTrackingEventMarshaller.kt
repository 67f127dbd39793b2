/*
 * Writes a ShopRetailerClickTrackingEvent back into Apollo response form, pairing its type name
 * with the embedded TrackingEvent fragment.
 */
package com.instacart.client.home.buyitagain

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.home.buyitagain.BuyItAgainViewLayoutQuery.ShopRetailerClickTrackingEvent

class ShopRetailerClickTrackingEventMarshaller(
    private val event: ShopRetailerClickTrackingEvent
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(ShopRetailerClickTrackingEvent.RESPONSE_FIELDS[0], event.__typename)
    // The fragment's own marshaller writes its fields at the same level as the type name rather
    // than under a separate key.
    writer.writeFragment(event.fragments.trackingEvent.marshaller())
  }
}

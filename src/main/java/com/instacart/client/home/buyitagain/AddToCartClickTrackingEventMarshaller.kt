/*
 * Serializes an AddToCartClickTrackingEvent into an Apollo ResponseWriter by writing its
 * __typename string and then its nested tracking-event fragment through that fragment's own
 * marshaller.
 */
package com.instacart.client.home.buyitagain

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.home.buyitagain.BuyItAgainViewLayoutQuery.AddToCartClickTrackingEvent

public class AddToCartClickTrackingEventMarshaller(
  private val addToCartClickTrackingEvent: AddToCartClickTrackingEvent
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    // Index 0 of RESPONSE_FIELDS holds the typename field, the same index the reader uses.
    writer.writeString(AddToCartClickTrackingEvent.RESPONSE_FIELDS[0], addToCartClickTrackingEvent.__typename)
    writer.writeFragment(addToCartClickTrackingEvent.fragments.trackingEvent.marshaller())
  }
}

/*
 * Serializes an express header view tracking event into an Apollo response writer: the __typename
 * string comes first, then the embedded tracking event fragment.
 */
package com.instacart.client.navigationdrawer

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ExpressHeaderViewTrackingEventMarshaller(val event: GetNavDrawerLayoutQuery.ExpressHeaderViewTrackingEvent) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(GetNavDrawerLayoutQuery.ExpressHeaderViewTrackingEvent.RESPONSE_FIELDS.get(0), event.__typename)
    // writeFragment takes no field key, so the fragment's marshaller writes its own fields at this
    // same object level.
    writer.writeFragment(event.fragments.trackingEvent.marshaller())
  }
}

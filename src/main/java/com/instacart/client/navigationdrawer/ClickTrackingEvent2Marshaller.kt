/*
 * Writes a click tracking event back in Apollo's response form. The type name goes under the first
 * response field, then the shared tracking-event fragment writes its own fields through its
 * marshaller.
 */
package com.instacart.client.navigationdrawer

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.navigationdrawer.GetNavDrawerLayoutQuery.ClickTrackingEvent2

class ClickTrackingEvent2Marshaller(
    private val event: ClickTrackingEvent2
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(ClickTrackingEvent2.RESPONSE_FIELDS[0], event.__typename)
    writer.writeFragment(event.fragments.trackingEvent.marshaller())
  }
}

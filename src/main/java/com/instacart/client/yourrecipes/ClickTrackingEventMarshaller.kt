/*
 * Writes a ClickTrackingEvent back into a response: the type name goes to its first declared
 * field, then the TrackingEvent fragment is written through its own marshaller.
 */
package com.instacart.client.yourrecipes

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

public class ClickTrackingEventMarshaller(
  private val event: YourContentLayoutQuery.ClickTrackingEvent
) : ResponseFieldMarshaller {
  public override fun marshal(writer: ResponseWriter) {
    writer.writeString(YourContentLayoutQuery.ClickTrackingEvent.RESPONSE_FIELDS[0], event.`__typename`)
    event.fragments.trackingEvent.marshaller().let { writer.writeFragment(it) }
  }
}

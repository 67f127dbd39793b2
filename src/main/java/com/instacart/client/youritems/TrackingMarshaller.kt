/*
 * Writes a Tracking value's __typename and legacyPageViewTrackingEventName as strings at
 * RESPONSE_FIELDS indexes 0 and 1. These are the only two fields this marshaller emits.
 */
package com.instacart.client.youritems

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

public class TrackingMarshaller(
  private val tracking: YourItemsLayoutQuery.Tracking,
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(YourItemsLayoutQuery.Tracking.RESPONSE_FIELDS[0], tracking.__typename)
    writer.writeString(YourItemsLayoutQuery.Tracking.RESPONSE_FIELDS[1], tracking.legacyPageViewTrackingEventName)
  }
}

/*
 * Builds a ClickTrackingEvent from a response by reading its typename and id, each keyed by the
 * RESPONSE_FIELDS entry at that index.
 */
package com.instacart.client.orderreturns

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.orderreturns.GetOrderIssuesReturnDetailsLayoutQuery.ClickTrackingEvent

internal object ClickTrackingEventReader : Function1<ResponseReader, ClickTrackingEvent> {
  override fun invoke(reader: ResponseReader): ClickTrackingEvent {
    // Each !! makes a null value throw immediately, so both fields must be present.
    val __typename = reader.readString(ClickTrackingEvent.RESPONSE_FIELDS[0])!!
    val id = reader.readString(ClickTrackingEvent.RESPONSE_FIELDS[1])!!
    return ClickTrackingEvent(
      __typename,
      id
    )
  }
}

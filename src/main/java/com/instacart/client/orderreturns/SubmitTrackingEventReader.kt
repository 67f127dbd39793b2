/*
 * Builds a SubmitTrackingEvent from a response by reading its typename and id, each keyed by the
 * RESPONSE_FIELDS entry at that index.
 */
package com.instacart.client.orderreturns

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.orderreturns.GetOrderIssuesReturnDetailsLayoutQuery.SubmitTrackingEvent

internal object SubmitTrackingEventReader : Function1<ResponseReader, SubmitTrackingEvent> {
  override fun invoke(reader: ResponseReader): SubmitTrackingEvent {
    // Each !! makes a null value throw immediately, so both fields must be present.
    val __typename = reader.readString(SubmitTrackingEvent.RESPONSE_FIELDS[0])!!
    val id = reader.readString(SubmitTrackingEvent.RESPONSE_FIELDS[1])!!
    return SubmitTrackingEvent(
      __typename,
      id
    )
  }
}

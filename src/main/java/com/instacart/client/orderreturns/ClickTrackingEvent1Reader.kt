/*
 * Builds a ClickTrackingEvent1 from a GraphQL response by reading its two string fields in the
 * order of RESPONSE_FIELDS.
 */
package com.instacart.client.orderreturns

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.orderreturns.GetOrderIssuesReturnDetailsLayoutQuery.ClickTrackingEvent1

internal object ClickTrackingEvent1Reader : Function1<ResponseReader, ClickTrackingEvent1> {
  override fun invoke(reader: ResponseReader): ClickTrackingEvent1 {
    // Both reads use !!, so a missing or null field throws NullPointerException instead of
    // yielding a partial object.
    val __typename = reader.readString(ClickTrackingEvent1.RESPONSE_FIELDS[0])!!
    val id = reader.readString(ClickTrackingEvent1.RESPONSE_FIELDS[1])!!
    return ClickTrackingEvent1(
      __typename,
      id
    )
  }
}

/*
 * Builds a SubmitTrackingEvent1 from a GraphQL response by reading its two string fields in the
 * order of RESPONSE_FIELDS.
 */
package com.instacart.client.orderreturns

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.orderreturns.GetOrderIssuesReturnDetailsLayoutQuery.SubmitTrackingEvent1

internal object SubmitTrackingEvent1Reader : Function1<ResponseReader, SubmitTrackingEvent1> {
  override fun invoke(reader: ResponseReader): SubmitTrackingEvent1 {
    // Both reads use !!, so a missing or null field throws NullPointerException instead of
    // yielding a partial object.
    val __typename = reader.readString(SubmitTrackingEvent1.RESPONSE_FIELDS[0])!!
    val id = reader.readString(SubmitTrackingEvent1.RESPONSE_FIELDS[1])!!
    return SubmitTrackingEvent1(
      __typename,
      id
    )
  }
}

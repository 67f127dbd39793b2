/*
 * Reads __typename and titleString at indexes 0 and 1 of Resolution.RESPONSE_FIELDS. A null in
 * either makes the !! throw a NullPointerException instead of producing a Resolution.
 */
package com.instacart.client.orderissues

import com.apollographql.apollo.api.internal.ResponseReader

/** Reads a [OrderIssuesRefundLayoutQuery.Resolution] from the response. */
internal object ResolutionReader : Function1<ResponseReader, OrderIssuesRefundLayoutQuery.Resolution> {
  override fun invoke(responseReader: ResponseReader): OrderIssuesRefundLayoutQuery.Resolution {
    return OrderIssuesRefundLayoutQuery.Resolution(
      responseReader.readString(OrderIssuesRefundLayoutQuery.Resolution.RESPONSE_FIELDS[0])!!,
      responseReader.readString(OrderIssuesRefundLayoutQuery.Resolution.RESPONSE_FIELDS[1])!!
    )
  }
}

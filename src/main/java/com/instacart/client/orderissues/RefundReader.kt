/*
 * Reads __typename and titleString by position in Refund.RESPONSE_FIELDS. A null in either makes
 * the !! throw, so a Refund is only produced complete.
 */
package com.instacart.client.orderissues

import com.apollographql.apollo.api.internal.ResponseReader

/** Reads a [OrderIssuesRefundLayoutQuery.Refund] from the response. */
internal object RefundReader : Function1<ResponseReader, OrderIssuesRefundLayoutQuery.Refund> {
  override fun invoke(responseReader: ResponseReader): OrderIssuesRefundLayoutQuery.Refund {
    return OrderIssuesRefundLayoutQuery.Refund(
      responseReader.readString(OrderIssuesRefundLayoutQuery.Refund.RESPONSE_FIELDS[0])!!,
      responseReader.readString(OrderIssuesRefundLayoutQuery.Refund.RESPONSE_FIELDS[1])!!
    )
  }
}

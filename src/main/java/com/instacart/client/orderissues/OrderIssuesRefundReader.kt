package com.instacart.client.orderissues

import com.apollographql.apollo.api.internal.ResponseReader

/** Reads a [OrderIssuesRefundLayoutQuery.OrderIssuesRefund] from the response; its nested objects may be absent. */
internal object OrderIssuesRefundReader : Function1<ResponseReader, OrderIssuesRefundLayoutQuery.OrderIssuesRefund> {
  /**
   * Only __typename is asserted non-null; the three nested reads may return null, which is kept as
   * is.
   */
  override fun invoke(responseReader: ResponseReader): OrderIssuesRefundLayoutQuery.OrderIssuesRefund {
    return OrderIssuesRefundLayoutQuery.OrderIssuesRefund(
      responseReader.readString(OrderIssuesRefundLayoutQuery.OrderIssuesRefund.RESPONSE_FIELDS[0])!!,
      responseReader.readObject(OrderIssuesRefundLayoutQuery.OrderIssuesRefund.RESPONSE_FIELDS[1]) { reader -> PageReader(reader) },
      responseReader.readObject(OrderIssuesRefundLayoutQuery.OrderIssuesRefund.RESPONSE_FIELDS[2]) { reader -> RefundReader(reader) },
      responseReader.readObject(OrderIssuesRefundLayoutQuery.OrderIssuesRefund.RESPONSE_FIELDS[3]) { reader -> ResolutionReader(reader) }
    )
  }
}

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
      // PageReader in this package reads the confirmation query's page, so this page is read here.
      responseReader.readObject(OrderIssuesRefundLayoutQuery.OrderIssuesRefund.RESPONSE_FIELDS[1]) { reader ->
        val fields = OrderIssuesRefundLayoutQuery.Page.RESPONSE_FIELDS
        OrderIssuesRefundLayoutQuery.Page(
          reader.readString(fields[0])!!,
          reader.readString(fields[1])!!,
          reader.readString(fields[2])!!,
          reader.readString(fields[3])!!,
          reader.readString(fields[4])!!
        )
      },
      responseReader.readObject(OrderIssuesRefundLayoutQuery.OrderIssuesRefund.RESPONSE_FIELDS[2]) { reader -> RefundReader(reader) },
      responseReader.readObject(OrderIssuesRefundLayoutQuery.OrderIssuesRefund.RESPONSE_FIELDS[3]) { reader -> ResolutionReader(reader) }
    )
  }
}

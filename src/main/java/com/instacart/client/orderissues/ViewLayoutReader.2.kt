/*
 * Reads __typename, then passes the nested orderIssuesRefund reader to OrderIssuesRefundReader.
 * Both values are required, so a missing one throws through !!, while the nested page, refund and
 * resolution may come back null.
 */
package com.instacart.client.orderissues

import com.apollographql.apollo.api.internal.ResponseReader

/** Reads a [OrderIssuesRefundLayoutQuery.ViewLayout] from the response. */
internal object ViewLayoutReader : Function1<ResponseReader, OrderIssuesRefundLayoutQuery.ViewLayout> {
  override fun invoke(responseReader: ResponseReader): OrderIssuesRefundLayoutQuery.ViewLayout {
    return OrderIssuesRefundLayoutQuery.ViewLayout(
      responseReader.readString(OrderIssuesRefundLayoutQuery.ViewLayout.RESPONSE_FIELDS[0])!!,
      responseReader.readObject(OrderIssuesRefundLayoutQuery.ViewLayout.RESPONSE_FIELDS[1]) { reader -> OrderIssuesRefundReader(reader) }!!
    )
  }
}

/*
 * Builds a Page by reading its five string fields in RESPONSE_FIELDS order. Every field is
 * required, so a null from the response makes the !! throw a NullPointerException rather than
 * yield a partial Page.
 */
package com.instacart.client.orderissues

import com.apollographql.apollo.api.internal.ResponseReader

/** Reads a [OrderIssuesRefundLayoutQuery.Page] from the response. */
internal object PageReader : Function1<ResponseReader, OrderIssuesRefundLayoutQuery.Page> {
  override fun invoke(responseReader: ResponseReader): OrderIssuesRefundLayoutQuery.Page {
    return OrderIssuesRefundLayoutQuery.Page(
      responseReader.readString(OrderIssuesRefundLayoutQuery.Page.RESPONSE_FIELDS[0])!!,
      responseReader.readString(OrderIssuesRefundLayoutQuery.Page.RESPONSE_FIELDS[1])!!,
      responseReader.readString(OrderIssuesRefundLayoutQuery.Page.RESPONSE_FIELDS[2])!!,
      responseReader.readString(OrderIssuesRefundLayoutQuery.Page.RESPONSE_FIELDS[3])!!,
      responseReader.readString(OrderIssuesRefundLayoutQuery.Page.RESPONSE_FIELDS[4])!!
    )
  }
}

/*
 * Builds a ViewSection2 by reading its typename, then its totalLine object, which
 * ViewSection2TotalLineReader parses.
 */
package com.instacart.client.orderhistory

import com.apollographql.apollo.api.internal.ResponseReader

public object ViewSection2Reader : Function1<ResponseReader, OrderDeliveriesQuery.ViewSection2> {
  public override fun invoke(reader: ResponseReader): OrderDeliveriesQuery.ViewSection2 {
    val __typename = reader.readString(OrderDeliveriesQuery.ViewSection2.RESPONSE_FIELDS[0])!!
    // Both fields are required: the !! after readObject throws when totalLine is absent, just as a
    // null typename does.
    val totalLine = reader.readObject<OrderDeliveriesQuery.TotalLine>(OrderDeliveriesQuery.ViewSection2.RESPONSE_FIELDS[1]) {
        it: ResponseReader ->
      ViewSection2TotalLineReader.invoke(it)
    }!!
    return OrderDeliveriesQuery.ViewSection2(
    __typename = __typename,
    totalLine = totalLine
    )
  }
}

/*
 * Builds a ViewSection3 from its typename and an optional mainImage object, which
 * ViewSection3MainImageReader parses.
 */
package com.instacart.client.orderhistory

import com.apollographql.apollo.api.internal.ResponseReader

public object ViewSection3Reader : Function1<ResponseReader, OrderDeliveriesQuery.ViewSection3> {
  public override fun invoke(reader: ResponseReader): OrderDeliveriesQuery.ViewSection3 {
    val __typename = reader.readString(OrderDeliveriesQuery.ViewSection3.RESPONSE_FIELDS[0])!!
    // Unlike the totalLine read in ViewSection2Reader, no !! follows this read, so a missing image
    // passes through as null.
    val mainImage = reader.readObject<OrderDeliveriesQuery.MainImage>(OrderDeliveriesQuery.ViewSection3.RESPONSE_FIELDS[1]) {
        it: ResponseReader ->
      ViewSection3MainImageReader.invoke(it)
    }
    return OrderDeliveriesQuery.ViewSection3(
    __typename = __typename,
    mainImage = mainImage
    )
  }
}

/*
 * Reads a ViewSection2, the item's image and price text, from a ResponseReader and passes the
 * image object to MainImageReader.
 */
package com.instacart.client.orderissues

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.orderissues.OrderDeliveriesQuery.ViewSection2

internal object CurrentItemViewSectionReader : (ResponseReader) -> ViewSection2 {
  override fun invoke(reader: ResponseReader): ViewSection2 = with(reader) {
    // mainImage has no !! because its field is optional, so a missing image gives null, while a
    // missing typename or price string fails at its !!.
    val response = ViewSection2(
        __typename = readString(ViewSection2.RESPONSE_FIELDS[0])!!,
        mainImage = readObject(ViewSection2.RESPONSE_FIELDS[1]) { reader ->
          MainImageReader.invoke(reader)
        },
        customerPriceString = readString(ViewSection2.RESPONSE_FIELDS[2])!!
    )
    response
  }
}

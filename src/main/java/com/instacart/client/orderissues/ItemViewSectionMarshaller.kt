/*
 * Writes a ViewSection2 to a ResponseWriter in the same field order that
 * CurrentItemViewSectionReader reads.
 */
package com.instacart.client.orderissues

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.orderissues.OrderDeliveriesQuery.ViewSection2

class ItemViewSectionMarshaller(
  private val viewSection2: ViewSection2
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(field = ViewSection2.RESPONSE_FIELDS[0], value = viewSection2.__typename)
    // When mainImage is null, let yields null, so writeObject gets a null marshaller for this
    // optional field instead of a MainImageMarshaller.
    writer.writeObject(ViewSection2.RESPONSE_FIELDS[1],
        viewSection2.mainImage?.let { MainImageMarshaller(it) })
    writer.writeString(field = ViewSection2.RESPONSE_FIELDS[2], value =
        viewSection2.customerPriceString)
  }
}

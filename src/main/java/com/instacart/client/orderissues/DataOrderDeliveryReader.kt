/*
 * Reads the top-level OrderDelivery object and hands the retailer, the delivery view section and
 * each order item to their own readers, following the index order of
 * OrderDelivery.RESPONSE_FIELDS.
 */
package com.instacart.client.orderissues

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.orderissues.OrderDeliveriesQuery.OrderDelivery

internal object DataOrderDeliveryReader : (ResponseReader) -> OrderDelivery {
  override fun invoke(reader: ResponseReader): OrderDelivery = with(reader) {
    // orderItems is read as a list: the outer !! rejects a null list and map { it!! } rejects any
    // null element, while an empty list stays empty.
    val response = OrderDelivery(
        __typename = readString(OrderDelivery.RESPONSE_FIELDS[0])!!,
        retailer = readObject(OrderDelivery.RESPONSE_FIELDS[1]) { reader ->
          OrderRetailerReader.invoke(reader)
        }!!,
        viewSection = readObject(OrderDelivery.RESPONSE_FIELDS[2]) { reader ->
          DeliveryViewSectionReader.invoke(reader)
        }!!,
        orderItems = readList(OrderDelivery.RESPONSE_FIELDS[3]) { reader ->
          OrderItemListItemReader.invoke(reader)
        }!!.map { it!! }
    )
    response
  }
}

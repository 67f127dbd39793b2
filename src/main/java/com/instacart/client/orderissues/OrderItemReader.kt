/*
 * Builds an OrderItem from a ResponseReader in RESPONSE_FIELDS order, with CurrentItemReader
 * parsing the nested currentItem object.
 */
package com.instacart.client.orderissues

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.type.OrdersOrderItemStatus
import com.instacart.client.orderissues.OrderDeliveriesQuery.OrderItem

internal object OrderItemReader : (ResponseReader) -> OrderItem {
  override fun invoke(reader: ResponseReader): OrderItem = with(reader) {
    val response = OrderItem(
        __typename = readString(OrderItem.RESPONSE_FIELDS[0])!!,
        id = readCustomType<String>(OrderItem.RESPONSE_FIELDS[1] as
            ResponseField.CustomTypeField)!!,
        status = OrdersOrderItemStatus.safeValueOf(readString(OrderItem.RESPONSE_FIELDS[2])!!),
        currentItem = readObject(OrderItem.RESPONSE_FIELDS[3]) { reader ->
          CurrentItemReader.invoke(reader)
        }!!
    )
    response
  }
}

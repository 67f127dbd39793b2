/*
 * Builds a DeliveryQuery.OrderItem from an Apollo ResponseReader, converting the status string to
 * OrdersOrderItemStatus and wrapping the nested object in CurrentItem.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.type.OrdersOrderItemStatus

object OrderDeliveryOrderItemReader : Function1<ResponseReader, DeliveryQuery.OrderItem> {
  override fun invoke(reader: ResponseReader): DeliveryQuery.OrderItem {
    return reader.run {
      // The `!!` on index 2 applies to the raw string before safeValueOf, so a missing status
      // throws rather than reaching the conversion.
      DeliveryQuery.OrderItem(
          readString(DeliveryQuery.OrderItem.RESPONSE_FIELDS.get(0))!!,
          readCustomType<kotlin.String>(DeliveryQuery.OrderItem.RESPONSE_FIELDS.get(1) as ResponseField.CustomTypeField)!!,
          OrdersOrderItemStatus.safeValueOf(readString(DeliveryQuery.OrderItem.RESPONSE_FIELDS.get(2))!!),
          readObject(DeliveryQuery.OrderItem.RESPONSE_FIELDS.get(3)) { DeliveryQuery.CurrentItem(it) }!!
      )
    }
  }
}

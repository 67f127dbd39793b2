/*
 * Writes an OrderItem through a ResponseWriter in RESPONSE_FIELDS order: the type name, the
 * custom-typed id, the selected quantity type, the selected and picked quantities as doubles, and
 * the current item through its own marshaller.
 */
package com.instacart.client.orderreturns

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class OrderItemMarshaller(val orderItem: GetOrderDeliveryByIdQuery.OrderItem) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(GetOrderDeliveryByIdQuery.OrderItem.RESPONSE_FIELDS[0], orderItem.__typename)
    // Index 1 is cast to CustomTypeField so writeCustom can write the custom scalar id.
    writer.writeCustom(GetOrderDeliveryByIdQuery.OrderItem.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField,
        orderItem.id)
    writer.writeString(GetOrderDeliveryByIdQuery.OrderItem.RESPONSE_FIELDS[2], orderItem.selectedQuantityType)
    writer.writeDouble(GetOrderDeliveryByIdQuery.OrderItem.RESPONSE_FIELDS[3], orderItem.selectedQuantityValue)
    writer.writeDouble(GetOrderDeliveryByIdQuery.OrderItem.RESPONSE_FIELDS[4], orderItem.pickedQuantityValue)
    writer.writeObject(GetOrderDeliveryByIdQuery.OrderItem.RESPONSE_FIELDS[5], orderItem.currentItem.marshaller())
  }
}

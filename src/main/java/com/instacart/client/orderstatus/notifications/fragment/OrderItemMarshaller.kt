/*
 * Serializes an OrderItem: its typename as a string, its id through the custom-scalar path, and
 * its nested item through ItemMarshaller.
 */
package com.instacart.client.orderstatus.notifications.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

internal class OrderItemMarshaller(
  private val orderItem: OrderDeliveryNotificationData.OrderItem
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    val fields = OrderDeliveryNotificationData.OrderItem.RESPONSE_FIELDS
    writer.writeString(fields[0], orderItem.__typename)
    // The cast requires field 1 to be declared as a custom type; any other field kind throws
    // ClassCastException.
    writer.writeCustom(fields[1] as ResponseField.CustomTypeField, orderItem.id)
    writer.writeObject(fields[2], ItemMarshaller(orderItem.item))
  }
}

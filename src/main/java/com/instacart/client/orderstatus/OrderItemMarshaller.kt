/*
 * Writes one OrderItem, matching each property to OrderItem.RESPONSE_FIELDS by index.
 * OrderDeliveryMarshaller applies this marshaller to each element of its order items list.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.orderstatus.DeliveryQuery.OrderItem

class OrderItemMarshaller(
    private val item: OrderItem
) : com.apollographql.apollo.api.internal.ResponseFieldMarshaller {

    override fun marshal(writer: ResponseWriter) {
        writer.writeString(OrderItem.RESPONSE_FIELDS[0], item.__typename)
        writer.writeCustom(OrderItem.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, item.id)
        // The status is written as its rawValue string, not as the Kotlin type itself.
        writer.writeString(OrderItem.RESPONSE_FIELDS[2], item.status.rawValue)
        writer.writeObject(OrderItem.RESPONSE_FIELDS[3], item.currentItem.let(::CurrentItemMarshaller))
    }
}

/*
 * Writes an OrderItem's type name, custom-typed id and nested current item through an Apollo
 * ResponseWriter, each to the field at the matching index of OrderItem.RESPONSE_FIELDS.
 */
package com.instacart.client.orderhistory

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.orderhistory.OrderDeliveriesQuery.OrderItem

class OrderItemMarshaller(
        val item: OrderItem) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(OrderItem.RESPONSE_FIELDS[0], item.__typename)
        // writeCustom needs a CustomTypeField, so this cast throws ClassCastException if index 1
        // holds any other kind of field.
        writer.writeCustom(OrderItem.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, item.id)
        writer.writeObject(OrderItem.RESPONSE_FIELDS[2], item.currentItem.marshaller())
    }
}

/*
 * Writes one OrderItem to an Apollo response writer. Each property goes to the RESPONSE_FIELDS
 * entry at the same index, using the writer call that matches its type, and nested objects are
 * passed to their own marshallers. The indices must stay aligned with RESPONSE_FIELDS, or values
 * are written under the wrong field.
 */
package com.instacart.client.order.changes

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.order.changes.OrderChangesQuery.OrderItem

class OrderItemMarshaller(
    val orderItem: OrderItem
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(OrderItem.RESPONSE_FIELDS[0], orderItem.__typename)
        writer.writeBoolean(OrderItem.RESPONSE_FIELDS[1], orderItem.certifiedDelivery)
        writer.writeObject(OrderItem.RESPONSE_FIELDS[2], orderItem.currentItem.let { CurrentItemMarshaller(it) })
        // The cast assumes entries 3, 4 and 10 are custom-type fields; any other field type throws
        // ClassCastException.
        writer.writeCustom(OrderItem.RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, orderItem.id)
        writer.writeCustom(OrderItem.RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, orderItem.legacyObfuscatedId)
        writer.writeObject(OrderItem.RESPONSE_FIELDS[5], orderItem.item.let { ItemMarshaller(it) })
        writer.writeDouble(OrderItem.RESPONSE_FIELDS[6], orderItem.pickedQuantityValue)
        writer.writeString(OrderItem.RESPONSE_FIELDS[7], orderItem.selectedQuantityType)
        writer.writeDouble(OrderItem.RESPONSE_FIELDS[8], orderItem.selectedQuantityValue)
        // The enum is written as its raw string.
        writer.writeString(OrderItem.RESPONSE_FIELDS[9], orderItem.status.rawValue)
        writer.writeCustom(OrderItem.RESPONSE_FIELDS[10] as ResponseField.CustomTypeField, orderItem.updatedAt)
        // A missing substitute gives a null marshaller, so the field is written as null.
        writer.writeObject(OrderItem.RESPONSE_FIELDS[11], orderItem.substitute?.let { SubstituteMarshaller(it) })
        writer.writeObject(OrderItem.RESPONSE_FIELDS[12], orderItem.viewSection.let { ViewSectionMarshaller(it) })
    }
}

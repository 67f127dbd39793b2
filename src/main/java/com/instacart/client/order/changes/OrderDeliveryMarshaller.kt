/*
 * Writes an OrderChangesQuery.OrderDelivery back out through a ResponseWriter, one field at a time
 * in RESPONSE_FIELDS order: the type name, three custom-scalar ids, the order item list through
 * OrderDeliveryOrderItemsWriter, and four nested objects through their own marshallers.
 */
package com.instacart.client.order.changes

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class OrderDeliveryMarshaller(val orderDelivery: OrderChangesQuery.OrderDelivery) :
    ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(OrderChangesQuery.OrderDelivery.RESPONSE_FIELDS[0], orderDelivery.__typename)
    // The three ids are custom scalars, so their field descriptors are cast to CustomTypeField
    // before calling writeCustom.
    writer.writeCustom(OrderChangesQuery.OrderDelivery.RESPONSE_FIELDS[1] as
        ResponseField.CustomTypeField, orderDelivery.id)
    writer.writeCustom(OrderChangesQuery.OrderDelivery.RESPONSE_FIELDS[2] as
        ResponseField.CustomTypeField, orderDelivery.obfuscatedId)
    writer.writeCustom(OrderChangesQuery.OrderDelivery.RESPONSE_FIELDS[3] as
        ResponseField.CustomTypeField, orderDelivery.legacyOrderId)
    writer.writeList(OrderChangesQuery.OrderDelivery.RESPONSE_FIELDS[4], orderDelivery.orderItems,
        OrderDeliveryOrderItemsWriter)
    writer.writeObject(OrderChangesQuery.OrderDelivery.RESPONSE_FIELDS[5],
        orderDelivery.orderItemCollection.marshaller())
    // Only this nested object is optional: a null summary passes a null marshaller to writeObject,
    // while the other three objects always call marshaller().
    writer.writeObject(OrderChangesQuery.OrderDelivery.RESPONSE_FIELDS[6],
        orderDelivery.unreadShopperMessagesSummary?.marshaller())
    writer.writeObject(OrderChangesQuery.OrderDelivery.RESPONSE_FIELDS[7],
        orderDelivery.actions.marshaller())
    writer.writeObject(OrderChangesQuery.OrderDelivery.RESPONSE_FIELDS[8],
        orderDelivery.viewSection.marshaller())
  }
}

/*
 * Turns an OrderDeliveryNotificationData back into Apollo response output, writing one field at a
 * time in the order of its RESPONSE_FIELDS table. Plain values go through string, boolean or
 * custom-type writes. Nested objects go to their own marshallers. The two lists use the shared
 * list-writer lambdas, and those wrap each element in an item marshaller.
 */
package com.instacart.client.orderstatus.notifications.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class OrderDeliveryNotificationDataMarshaller(val data: OrderDeliveryNotificationData): ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    val RESPONSE_FIELDS = OrderDeliveryNotificationData.RESPONSE_FIELDS
    writer.writeString(RESPONSE_FIELDS[0], data.__typename)
    // Each index must line up with the field definitions. Casting a field that is not a
    // CustomTypeField throws ClassCastException.
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, data.id)
    writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, data.createdAt)
    writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, data.retailerId)
    writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, data.legacyOrderId)
    writer.writeCustom(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField, data.obfuscatedOrderId)
    writer.writeCustom(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField, data.obfuscatedId)
    writer.writeString(RESPONSE_FIELDS[7], data.receiptUrl)
    writer.writeCustom(RESPONSE_FIELDS[8] as ResponseField.CustomTypeField, data.legacyUuid)
    writer.writeBoolean(RESPONSE_FIELDS[9], data.isMulti)
    writer.writeString(RESPONSE_FIELDS[10], data.serviceType)
    // A nullable object maps to a null marshaller, so a null value is written. The viewSection and
    // actions fields below are wrapped without a null check.
    writer.writeObject(RESPONSE_FIELDS[11], data.closestRetailerAddress?.let { ClosestRetailerAddressMarshaller(it) })
    writer.writeList(RESPONSE_FIELDS[12], data.deliveryAppeasements, DeliveryAppeasementsListWriter)
    writer.writeObject(RESPONSE_FIELDS[13], ViewSection1Marshaller(data.viewSection))
    writer.writeList(RESPONSE_FIELDS[14], data.orderItems, OrderItemsListWriter)
    writer.writeObject(RESPONSE_FIELDS[15], ActionsMarshaller(data.actions))
    writer.writeObject(RESPONSE_FIELDS[16], data.unreadShopperMessagesSummary?.let { UnreadShopperMessagesSummaryMarshaller(it) })
  }
}

/*
 * Writes one OrderDelivery out through an Apollo ResponseWriter, pairing each property with the
 * ResponseField at the same index of OrderDelivery.RESPONSE_FIELDS. Scalars go straight to the
 * writer. Each nested object is wrapped in its own marshaller, which the writer then drives. The
 * order items list goes to writeList and is marshalled item by item. The indices are the only link
 * between properties and fields, so they must follow the order of RESPONSE_FIELDS exactly.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.orderstatus.DeliveryQuery.OrderDelivery

class OrderDeliveryMarshaller(
    private val delivery: OrderDelivery
) : com.apollographql.apollo.api.internal.ResponseFieldMarshaller {

    override fun marshal(writer: ResponseWriter) {
        writer.writeString(OrderDelivery.RESPONSE_FIELDS[0], delivery.__typename)
        // writeCustom needs a CustomTypeField, so the field is cast. The cast throws
        // ClassCastException if the field at this index is of another kind.
        writer.writeCustom(OrderDelivery.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, delivery.id)
        writer.writeCustom(OrderDelivery.RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, delivery.legacyOrderId)
        writer.writeCustom(OrderDelivery.RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, delivery.legacyUuid)
        writer.writeCustom(OrderDelivery.RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, delivery.legacyOrderUuid)
        writer.writeCustom(OrderDelivery.RESPONSE_FIELDS[5] as ResponseField.CustomTypeField, delivery.obfuscatedId)
        writer.writeBoolean(OrderDelivery.RESPONSE_FIELDS[6], delivery.isMulti)
        writer.writeString(OrderDelivery.RESPONSE_FIELDS[7], delivery.serviceType)
        writer.writeString(OrderDelivery.RESPONSE_FIELDS[8], delivery.receiptUrl)
        // retailer is passed straight to its marshaller with no null check, unlike the optional
        // objects written below.
        writer.writeObject(OrderDelivery.RESPONSE_FIELDS[9], delivery.retailer.let(::RetailerMarshaller))
        val f10 = OrderDelivery.RESPONSE_FIELDS[10]
        val v10 = delivery.closestRetailerAddress
        // A null closestRetailerAddress gives a null marshaller, so writeObject receives null
        // instead of a wrapper around nothing.
        writer.writeObject(f10, v10?.let(::ClosestRetailerAddressMarshaller))
        writer.writeString(OrderDelivery.RESPONSE_FIELDS[11], delivery.workflowState)
        writer.writeString(OrderDelivery.RESPONSE_FIELDS[12], delivery.legacyFirebaseCustomerChangesUrl)
        writer.writeObject(OrderDelivery.RESPONSE_FIELDS[13], delivery.deliveryAddress.let(::DeliveryAddressMarshaller))
        val f14 = OrderDelivery.RESPONSE_FIELDS[14]
        val v14 = delivery.currentLocation
        writer.writeObject(f14, v14?.let(::CurrentLocationMarshaller))
        val f15 = OrderDelivery.RESPONSE_FIELDS[15]
        val v15 = delivery.milestones
        writer.writeObject(f15, v15?.let(::MilestonesMarshaller))
        // The lambda receives the list itself. A null list writes no items, and each present item
        // is wrapped in an OrderItemMarshaller and written as an object.
        writer.writeList(OrderDelivery.RESPONSE_FIELDS[16], delivery.orderItems) { value, listItemWriter ->
            value?.forEach { value ->
                value.let(::OrderItemMarshaller).let(listItemWriter::writeObject)
            }
        }
        writer.writeObject(OrderDelivery.RESPONSE_FIELDS[17], delivery.amounts.let(::AmountsMarshaller))
        writer.writeBoolean(OrderDelivery.RESPONSE_FIELDS[18], delivery.isUnattended)
        writer.writeString(OrderDelivery.RESPONSE_FIELDS[19], delivery.userInstructions)
        writer.writeObject(OrderDelivery.RESPONSE_FIELDS[20], delivery.actions.let(::Actions1Marshaller))
        val f21 = OrderDelivery.RESPONSE_FIELDS[21]
        val v21 = delivery.unreadShopperMessagesSummary
        writer.writeObject(f21, v21?.let(::UnreadShopperMessagesSummaryMarshaller))
        val f22 = OrderDelivery.RESPONSE_FIELDS[22]
        val v22 = delivery.shopperDetails
        writer.writeObject(f22, v22?.let(::ShopperDetailsMarshaller))
        writer.writeObject(OrderDelivery.RESPONSE_FIELDS[23], delivery.viewSection.let(::ViewSection6Marshaller))
    }
}

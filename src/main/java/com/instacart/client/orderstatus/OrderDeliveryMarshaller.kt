package com.instacart.client.orderstatus

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.orderstatus.DeliveryQuery.OrderDelivery

/**
 * Writes an OrderDelivery back into response form, one field per RESPONSE_FIELDS slot.
 */
class OrderDeliveryMarshaller(
    private val delivery: OrderDelivery
) : com.apollographql.apollo.api.internal.ResponseFieldMarshaller {

    /**
     * Each index must match the field's position in RESPONSE_FIELDS; reordering either side writes
     * values under the wrong field name.
     */
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(OrderDelivery.RESPONSE_FIELDS[0], delivery.__typename)
        // Custom scalars need the CustomTypeField cast so the writer can look up the registered
        // adapter; a non-custom field here would throw ClassCastException.
        writer.writeCustom(OrderDelivery.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, delivery.id)
        writer.writeCustom(OrderDelivery.RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, delivery.legacyOrderId)
        writer.writeCustom(OrderDelivery.RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, delivery.legacyUuid)
        writer.writeCustom(OrderDelivery.RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, delivery.legacyOrderUuid)
        writer.writeCustom(OrderDelivery.RESPONSE_FIELDS[5] as ResponseField.CustomTypeField, delivery.obfuscatedId)
        writer.writeBoolean(OrderDelivery.RESPONSE_FIELDS[6], delivery.isMulti)
        writer.writeString(OrderDelivery.RESPONSE_FIELDS[7], delivery.serviceType)
        writer.writeString(OrderDelivery.RESPONSE_FIELDS[8], delivery.receiptUrl)
        val f9 = OrderDelivery.RESPONSE_FIELDS[9]
        val v9 = delivery.retailer
        // Plain let, not ?.let: retailer is non-null here, so a marshaller is always written.
        writer.writeObject(f9, v9.let(::RetailerMarshaller))
        val f10 = OrderDelivery.RESPONSE_FIELDS[10]
        val v10 = delivery.closestRetailerAddress
        // Null address writes a null object rather than skipping the field.
        writer.writeObject(f10, v10?.let(::ClosestRetailerAddressMarshaller))
        writer.writeString(OrderDelivery.RESPONSE_FIELDS[11], delivery.workflowState)
        writer.writeString(OrderDelivery.RESPONSE_FIELDS[12], delivery.legacyFirebaseCustomerChangesUrl)
        val f13 = OrderDelivery.RESPONSE_FIELDS[13]
        val v13 = delivery.deliveryAddress
        writer.writeObject(f13, v13.let(::DeliveryAddressMarshaller))
        val f14 = OrderDelivery.RESPONSE_FIELDS[14]
        val v14 = delivery.currentLocation
        writer.writeObject(f14, v14?.let(::CurrentLocationMarshaller))
        val f15 = OrderDelivery.RESPONSE_FIELDS[15]
        val v15 = delivery.milestones
        writer.writeObject(f15, v15?.let(::MilestonesMarshaller))
        // A null list passes through as null; an empty list writes no items.
        writer.writeList(OrderDelivery.RESPONSE_FIELDS[16], delivery.orderItems) { value, listItemWriter ->
            value?.forEach { value ->
                value.let(::OrderItemMarshaller).let(listItemWriter::writeObject)
            }
        }
        val f17 = OrderDelivery.RESPONSE_FIELDS[17]
        val v17 = delivery.amounts
        writer.writeObject(f17, v17.let(::AmountsMarshaller))
        writer.writeBoolean(OrderDelivery.RESPONSE_FIELDS[18], delivery.isUnattended)
        writer.writeString(OrderDelivery.RESPONSE_FIELDS[19], delivery.userInstructions)
        val f20 = OrderDelivery.RESPONSE_FIELDS[20]
        val v20 = delivery.actions
        // Actions uses Actions1Marshaller, the one matching this nested type, not the top-level
        // Actions.
        writer.writeObject(f20, v20.let(::Actions1Marshaller))
        val f21 = OrderDelivery.RESPONSE_FIELDS[21]
        val v21 = delivery.unreadShopperMessagesSummary
        writer.writeObject(f21, v21?.let(::UnreadShopperMessagesSummaryMarshaller))
        val f22 = OrderDelivery.RESPONSE_FIELDS[22]
        val v22 = delivery.shopperDetails
        writer.writeObject(f22, v22?.let(::ShopperDetailsMarshaller))
        val f23 = OrderDelivery.RESPONSE_FIELDS[23]
        val v23 = delivery.viewSection
        // viewSection is non-null, so a ViewSection6Marshaller is always written.
        writer.writeObject(f23, v23.let(::ViewSection6Marshaller))
    }
}

/*
 * Builds a DeliveryItemsQuery.OrderDelivery from one response object. It reads the sixteen fields
 * in RESPONSE_FIELDS order and passes them by position to the constructor. Nested objects and the
 * item list are delegated to their own reader objects. Every field except enableTipping,
 * groupBundleId and areaName is forced non-null with !!, so a missing required value throws
 * instead of building a partial delivery.
 */
package com.instacart.client.orderstatus.items

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

internal object OrderDeliveryReader : Function1<ResponseReader, DeliveryItemsQuery.OrderDelivery> {
  override fun invoke(reader: ResponseReader): DeliveryItemsQuery.OrderDelivery {
    val __typename = reader.readString(DeliveryItemsQuery.OrderDelivery.RESPONSE_FIELDS[0])!!
    // readCustomType needs a CustomTypeField, so the shared ResponseField entry is cast; the cast
    // fails if that slot holds a different field kind.
    val orderId = reader.readCustomType<String>(DeliveryItemsQuery.OrderDelivery.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
    val cartId = reader.readCustomType<String>(DeliveryItemsQuery.OrderDelivery.RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
    val enableTipping = reader.readCustomType<String>(DeliveryItemsQuery.OrderDelivery.RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)
    val deliveredAt = reader.readCustomType<String>(DeliveryItemsQuery.OrderDelivery.RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)!!
    val estimatedArrival = reader.readCustomType<String>(DeliveryItemsQuery.OrderDelivery.RESPONSE_FIELDS[5] as ResponseField.CustomTypeField)!!
    val isReturnable = reader.readBoolean(DeliveryItemsQuery.OrderDelivery.RESPONSE_FIELDS[6])!!
    val trackingUrl = reader.readString(DeliveryItemsQuery.OrderDelivery.RESPONSE_FIELDS[7])!!
    val groupBundleId = reader.readString(DeliveryItemsQuery.OrderDelivery.RESPONSE_FIELDS[8])
    val retailer = reader.readObject<DeliveryItemsQuery.Retailer>(DeliveryItemsQuery.OrderDelivery.RESPONSE_FIELDS[9], OrderDeliveryRetailerReader)!!
    // Actions is built by passing the nested reader straight to the DeliveryItemsQuery.Actions
    // constructor instead of to a separate reader object.
    val actions = reader.readObject<DeliveryItemsQuery.Actions>(DeliveryItemsQuery.OrderDelivery.RESPONSE_FIELDS[10]) { DeliveryItemsQuery.Actions(it) }!!
    val orderTypeFriendlyImageUrl = reader.readString(DeliveryItemsQuery.OrderDelivery.RESPONSE_FIELDS[11])!!
    val areaName = reader.readString(DeliveryItemsQuery.OrderDelivery.RESPONSE_FIELDS[12])
    // Both the list and every element must be non-null: map with !! turns List<OrderItem?> into
    // List<OrderItem> and throws on the first null element.
    val items = reader.readList<DeliveryItemsQuery.OrderItem>(DeliveryItemsQuery.OrderDelivery.RESPONSE_FIELDS[13], OrderDeliveryOrderItemReader)!!.map { it!! }
    val itemCollection = reader.readObject<DeliveryItemsQuery.OrderItemCollection>(DeliveryItemsQuery.OrderDelivery.RESPONSE_FIELDS[14], OrderItemCollectionReader)!!
    val viewSection = reader.readObject<DeliveryItemsQuery.ViewSection1>(DeliveryItemsQuery.OrderDelivery.RESPONSE_FIELDS[15], OrderDeliveryViewSectionReader)!!
    return DeliveryItemsQuery.OrderDelivery(
        __typename,
        orderId,
        cartId,
        enableTipping,
        deliveredAt,
        estimatedArrival,
        isReturnable,
        trackingUrl,
        groupBundleId,
        retailer,
        actions,
        orderTypeFriendlyImageUrl,
        areaName,
        items,
        itemCollection,
        viewSection
    )
  }
}

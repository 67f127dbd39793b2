package com.instacart.client.order.changes

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

internal object OrderDeliveryReader : (ResponseReader) -> OrderChangesQuery.OrderDelivery {
    /**
     * Every field except unreadShopperMessagesSummary is asserted non-null, so a missing value
     * throws NullPointerException instead of building a partial delivery.
     */
    override fun invoke(reader: ResponseReader): OrderChangesQuery.OrderDelivery {
        // RESPONSE_FIELDS indices 0 to 8 must stay in the same order as the named arguments;
        // orderItems also rejects null entries through map { it!! }.
        return OrderChangesQuery.OrderDelivery(
            __typename = reader.readString(OrderChangesQuery.OrderDelivery.RESPONSE_FIELDS[0])!!,
            id = reader.readCustomType<String>(OrderChangesQuery.OrderDelivery.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
            deliveryWindowStart = reader.readCustomType<String>(OrderChangesQuery.OrderDelivery.RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!,
            deliveryWindowEnd = reader.readCustomType<String>(OrderChangesQuery.OrderDelivery.RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!,
            orderItems = reader.readList(OrderChangesQuery.OrderDelivery.RESPONSE_FIELDS[4], OrderDeliveryOrderItemsReader)!!.map { it!! },
            orderItemCollection = reader.readObject(OrderChangesQuery.OrderDelivery.RESPONSE_FIELDS[5], OrderDeliveryOrderItemCollectionReader)!!,
            unreadShopperMessagesSummary = reader.readObject(OrderChangesQuery.OrderDelivery.RESPONSE_FIELDS[6], OrderDeliveryUnreadShopperMessagesSummaryReader),
            actions = reader.readObject(OrderChangesQuery.OrderDelivery.RESPONSE_FIELDS[7], OrderDeliveryActionsReader)!!,
            viewSection = reader.readObject(OrderChangesQuery.OrderDelivery.RESPONSE_FIELDS[8], OrderDeliveryViewSectionReader)!!
        )
    }
}

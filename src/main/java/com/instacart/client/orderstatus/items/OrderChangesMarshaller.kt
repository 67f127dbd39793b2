/*
 * Serializes an OrderChanges into a ResponseWriter: the typename first, then five lists, each
 * handed to its own per-item writer object. Each RESPONSE_FIELDS index must line up with the
 * property written beside it, and a null list reaches its writer, which then writes no items.
 */
package com.instacart.client.orderstatus.items

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.orderstatus.items.DeliveryItemsQuery.OrderChanges

class OrderChangesMarshaller(private val orderChanges: OrderChanges) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(OrderChanges.RESPONSE_FIELDS[0], orderChanges.__typename)
        // Adjustment, shopped and unshopped are ID lists written as custom scalars, while refund
        // and replacement are object lists written through each element's marshaller.
        writer.writeList(OrderChanges.RESPONSE_FIELDS[1], orderChanges.adjustment, AdjustmentIdsWriter)
        writer.writeList(OrderChanges.RESPONSE_FIELDS[2], orderChanges.refund, RefundsWriter)
        writer.writeList(OrderChanges.RESPONSE_FIELDS[3], orderChanges.replacement, ReplacementsWriter)
        writer.writeList(OrderChanges.RESPONSE_FIELDS[4], orderChanges.shopped, ShoppedIdsWriter)
        writer.writeList(OrderChanges.RESPONSE_FIELDS[5], orderChanges.unshopped, UnshoppedIdsWriter)
    }
}

package com.instacart.client.replacements

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.type.OrdersOrderItemStatus

object ReplacementsQueryDataOrderDeliveryReader: (ResponseReader) -> ReplacementsQuery.OrderDelivery {
    override fun invoke(reader: ResponseReader): ReplacementsQuery.OrderDelivery {
        val __typename = reader.readString(ReplacementsQuery.OrderDelivery.RESPONSE_FIELDS[0])!!
        val legacyOrderId = reader.readCustomType<String>(ReplacementsQuery.OrderDelivery.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        // A null list or any null entry throws through the !! checks, so orderItems is a non-null
        // list of non-null items.
        val orderItems= reader.readList<ReplacementsQuery.OrderItem>(ReplacementsQuery.OrderDelivery.RESPONSE_FIELDS[2]) {
            it.readObject<ReplacementsQuery.OrderItem> { reader ->
                val id = reader.readString(ReplacementsQuery.OrderItem.RESPONSE_FIELDS[0])!!
                val currentItem = reader.readObject<ReplacementsQuery.CurrentItem>(ReplacementsQuery.OrderItem.RESPONSE_FIELDS[1], ReplacementsQueryOrderItemCurrentItemReader)!!
                val item = reader.readObject<ReplacementsQuery.Item>(ReplacementsQuery.OrderItem.RESPONSE_FIELDS[2], ReplacementsQueryOrderItemItemReader)!!
                // The status string is required; mapping it goes through safeValueOf rather than a
                // plain enum lookup.
                val status = OrdersOrderItemStatus.safeValueOf(reader.readString(ReplacementsQuery.OrderItem.RESPONSE_FIELDS[3])!!)
                // userActions, quantity and priceInCents may be null; they have no !! check.
                val userActions = reader.readString(ReplacementsQuery.OrderItem.RESPONSE_FIELDS[4])
                val quantity = reader.readDouble(ReplacementsQuery.OrderItem.RESPONSE_FIELDS[5])
                val priceInCents = reader.readDouble(ReplacementsQuery.OrderItem.RESPONSE_FIELDS[6])
                val orderItemId = reader.readCustomType<String>(ReplacementsQuery.OrderItem.RESPONSE_FIELDS[7] as ResponseField.CustomTypeField)!!
                ReplacementsQuery.OrderItem(
                    __typename = id,
                    currentItem = currentItem,
                    item = item,
                    status = status,
                    userActions = userActions,
                    quantity = quantity,
                    priceInCents = priceInCents,
                    orderItemId = orderItemId
                )
            }
        }!!.map { it!! }
        // viewSection is required, while its title may be null.
        val viewSection = reader.readObject<ReplacementsQuery.ViewSection2>(ReplacementsQuery.OrderDelivery.RESPONSE_FIELDS[3]) { reader ->
            val id = reader.readString(ReplacementsQuery.ViewSection2.RESPONSE_FIELDS[0])!!
            val title = reader.readString(ReplacementsQuery.ViewSection2.RESPONSE_FIELDS[1])
            ReplacementsQuery.ViewSection2(
                __typename = id,
                title = title
            )
        }!!
        return ReplacementsQuery.OrderDelivery(
            __typename = __typename,
            legacyOrderId = legacyOrderId,
            orderItems = orderItems,
            viewSection = viewSection
        )
    }
    
}

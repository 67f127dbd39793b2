package com.instacart.client.replacements

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.type.OrdersOrderItemStatus

/**
 * Reads this object with the query model's own parser (its companion invoke), which follows
 * RESPONSE_FIELDS.
 */
object ReplacementsQueryDataOrderDeliveryReader: (ResponseReader) -> ReplacementsQuery.OrderDelivery {
    override fun invoke(reader: ResponseReader): ReplacementsQuery.OrderDelivery = ReplacementsQuery.OrderDelivery(reader)
}

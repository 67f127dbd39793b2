package com.instacart.client.order.changes

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads this object with the query model's own parser (its companion invoke), which follows
 * RESPONSE_FIELDS.
 */
internal object OrderDeliveryReader : (ResponseReader) -> OrderChangesQuery.OrderDelivery {
    /**
     * Every field except unreadShopperMessagesSummary is asserted non-null, so a missing value
     * throws NullPointerException instead of building a partial delivery.
     */
    override fun invoke(reader: ResponseReader): OrderChangesQuery.OrderDelivery = OrderChangesQuery.OrderDelivery(reader)
}

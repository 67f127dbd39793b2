package com.instacart.client.order.changes

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.order.changes.OrderChangesQuery.OrderChanges

/**
 * Reads this object with the query model's own parser (its companion invoke), which follows
 * RESPONSE_FIELDS.
 */
internal object OrderChangesReader : Function1<ResponseReader, OrderChanges> {
    override fun invoke(reader: ResponseReader): OrderChanges = OrderChanges(reader)
}

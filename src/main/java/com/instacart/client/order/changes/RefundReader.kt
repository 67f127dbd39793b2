/*
 * Builds a Refund from a response reader: the typename from the first response field, then the
 * itemChange fragment through RefundItemChangeReader.
 */
package com.instacart.client.order.changes

import com.apollographql.apollo.api.internal.ResponseReader

internal object RefundReader : (ResponseReader) -> OrderChangesQuery.Refund {
    override fun invoke(reader: ResponseReader): OrderChangesQuery.Refund {
        // Both values are required. The !! throws a NullPointerException if either is missing,
        // instead of building a Refund with nulls.
        return OrderChangesQuery.Refund(
            __typename = reader.readString(OrderChangesQuery.Refund.RESPONSE_FIELDS[0])!!,
            fragments = OrderChangesQuery.Refund.Fragments(
                itemChange = reader.readFragment(OrderChangesQuery.Refund.Fragments.RESPONSE_FIELDS[0], RefundItemChangeReader)!!
            )
        )
    }
}

/*
 * Builds a Replacement from a response reader: the typename from the first response field, then
 * the itemChange fragment through ReplacementItemChangeReader.
 */
package com.instacart.client.order.changes

import com.apollographql.apollo.api.internal.ResponseReader

internal object ReplacementReader : (ResponseReader) -> OrderChangesQuery.Replacement {
    override fun invoke(reader: ResponseReader): OrderChangesQuery.Replacement {
        // The typename and the fragment must both be present. Each !! throws a
        // NullPointerException when its value is absent rather than yielding a partial
        // Replacement.
        return OrderChangesQuery.Replacement(
            __typename = reader.readString(OrderChangesQuery.Replacement.RESPONSE_FIELDS[0])!!,
            fragments = OrderChangesQuery.Replacement.Fragments(
                itemChange = reader.readFragment(OrderChangesQuery.Replacement.Fragments.RESPONSE_FIELDS[0], ReplacementItemChangeReader)!!
            )
        )
    }
}

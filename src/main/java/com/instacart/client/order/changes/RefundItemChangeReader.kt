/*
 * Parses a refund's ItemChange fragment by delegating to that fragment's own companion parser.
 */
package com.instacart.client.order.changes

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.order.changes.fragment.ItemChange

internal object RefundItemChangeReader : Function1<ResponseReader, ItemChange> {
    override fun invoke(reader: ResponseReader): ItemChange = ItemChange.invoke(reader)
}

/*
 * Reads one element of the refunds list as a nested object and hands that object's reader to
 * RefundReader.
 */
package com.instacart.client.order.changes

import com.apollographql.apollo.api.internal.ResponseReader

internal object RefundListItemReader : (ResponseReader.ListItemReader) -> OrderChangesQuery.Refund {
    override fun invoke(reader: ResponseReader.ListItemReader): OrderChangesQuery.Refund = reader.readObject(RefundReader)
}

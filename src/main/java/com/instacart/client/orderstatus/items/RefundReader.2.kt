/*
 * Reads one refund list element as a nested object and hands it to RefundObjectReader; the result
 * is nullable.
 */
package com.instacart.client.orderstatus.items

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.orderstatus.items.DeliveryItemsQuery.Refund

object RefundReader : (ResponseReader.ListItemReader) -> Refund? {
    override fun invoke(reader: ResponseReader.ListItemReader): Refund? {
        return reader.readObject { RefundObjectReader.invoke(it) }
    }
}

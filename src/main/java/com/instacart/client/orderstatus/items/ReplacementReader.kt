/*
 * Reads one replacement list element as a nested object and delegates to ReplacementObjectReader;
 * ReplacementsWriter handles the matching write side.
 */
package com.instacart.client.orderstatus.items

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.orderstatus.items.DeliveryItemsQuery.Replacement

object ReplacementReader : (ResponseReader.ListItemReader) -> Replacement? {
    override fun invoke(reader: ResponseReader.ListItemReader): Replacement? {
        return reader.readObject { ReplacementObjectReader.invoke(it) }
    }
}

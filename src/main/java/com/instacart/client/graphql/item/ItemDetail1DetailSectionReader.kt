/*
 * Builds a DetailSection1 from a response reader, the inverse of DetailSection1Marshaller.
 */
package com.instacart.client.graphql.item

import com.apollographql.apollo.api.internal.ResponseReader

// Reads the detailSection object of ItemDetailQuery.ItemDetail1.
internal object ItemDetail1DetailSectionReader : Function1<ResponseReader, ItemDetailQuery.DetailSection1> {
    override fun invoke(reader: ResponseReader): ItemDetailQuery.DetailSection1 {
        val fields = ItemDetailQuery.DetailSection1.RESPONSE_FIELDS
        // Both strings are forced with !!, so a missing typename or disclaimer throws a
        // NullPointerException instead of producing a partial object.
        return ItemDetailQuery.DetailSection1(
            reader.readString(fields[0])!!,
            reader.readString(fields[1])!!
        )
    }
}

/*
 * Builds a ViewLayout from a response reader: one typename string plus one nested object.
 */
package com.instacart.client.graphql.item

import com.apollographql.apollo.api.internal.ResponseReader

// Reads the viewLayout object of ItemDetailQuery.Data.
internal object DataViewLayoutReader : Function1<ResponseReader, ItemDetailQuery.ViewLayout> {
    override fun invoke(reader: ResponseReader): ItemDetailQuery.ViewLayout {
        val fields = ItemDetailQuery.ViewLayout.RESPONSE_FIELDS
        // The nested object at index 1 is built by passing its reader to
        // ItemDetailQuery.ItemDetail1; both it and the typename are forced non-null.
        return ItemDetailQuery.ViewLayout(
            reader.readString(fields[0])!!,
            reader.readObject(fields[1]) { ItemDetailQuery.ItemDetail1(it) }!!
        )
    }
}

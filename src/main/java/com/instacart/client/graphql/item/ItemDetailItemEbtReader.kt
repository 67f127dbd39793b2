/*
 * Builds an ItemEbt from a response reader by reading its typename and then delegating the nested
 * viewSection.
 */
package com.instacart.client.graphql.item

import com.apollographql.apollo.api.internal.ResponseReader

// Reads the itemEbt object of ItemDetailQuery.ItemDetail.
internal object ItemDetailItemEbtReader : Function1<ResponseReader, ItemDetailQuery.ItemEbt> {
    override fun invoke(reader: ResponseReader): ItemDetailQuery.ItemEbt {
        val fields = ItemDetailQuery.ItemEbt.RESPONSE_FIELDS
        // The viewSection at index 1 must be present: the !! makes a null there throw.
        return ItemDetailQuery.ItemEbt(
            reader.readString(fields[0])!!,
            reader.readObject(fields[1], ItemEbtViewSectionReader)!!
        )
    }
}

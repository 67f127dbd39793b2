/*
 * Builds a ViewSection from a response reader as three required strings.
 */
package com.instacart.client.graphql.item

import com.apollographql.apollo.api.internal.ResponseReader

// Reads the viewSection object of ItemDetailQuery.ItemEbt.
internal object ItemEbtViewSectionReader : Function1<ResponseReader, ItemDetailQuery.ViewSection> {
    override fun invoke(reader: ResponseReader): ItemDetailQuery.ViewSection {
        val fields = ItemDetailQuery.ViewSection.RESPONSE_FIELDS
        // All three strings are forced with !!, so a null in any of indices 0 to 2 throws instead
        // of producing a ViewSection.
        return ItemDetailQuery.ViewSection(
            reader.readString(fields[0])!!,
            reader.readString(fields[1])!!,
            reader.readString(fields[2])!!
        )
    }
}

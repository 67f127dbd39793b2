/*
 * Writes a CurrentItem's typename, then passes its Item fragment to ItemMarshaller, which writes
 * the fragment's own fields into the same writer.
 */
package com.instacart.client.replacements

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.replacements.fragment.ItemMarshaller
import java.util.Objects

class ReplacementsQueryCurrentItemMarshaller(
    private val currentItem: ReplacementsQuery.CurrentItem
) : ResponseFieldMarshaller {
    public override fun marshal(writer: ResponseWriter) {
        writer.writeString(ReplacementsQuery.CurrentItem.RESPONSE_FIELDS[0], currentItem.__typename)
        val fragments = currentItem.fragments
        // Both fragment lookups fail fast with a NullPointerException instead of writing a partial
        // object.
        Objects.requireNonNull(fragments)
        val item = fragments.item
        Objects.requireNonNull(item)
        writer.writeFragment(ItemMarshaller(item))
    }
}

/*
 * Writes a ReplacementsQuery.Item's typename, then passes its Item fragment to ItemMarshaller,
 * which writes the fragment's fields into the same writer.
 */
package com.instacart.client.replacements

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.replacements.fragment.ItemMarshaller
import java.util.Objects

class ReplacementsQueryItemMarshaller(
    private val item: ReplacementsQuery.Item
) : ResponseFieldMarshaller {
    public override fun marshal(writer: ResponseWriter) {
        writer.writeString(ReplacementsQuery.Item.RESPONSE_FIELDS[0], item.__typename)
        val fragments = item.fragments
        Objects.requireNonNull(fragments)
        // Shadows the item property, so below this line item means the fragment, not the query
        // object.
        val item = fragments.item
        Objects.requireNonNull(item)
        writer.writeFragment(ItemMarshaller(item))
    }
}

/*
 * Writes an ItemEbt as its typename plus its nested viewSection object.
 */
package com.instacart.client.graphql.item

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.graphql.item.ItemDetailQuery.ItemEbt

class ItemEbtMarshaller(private val ebt: ItemDetailQuery.ItemEbt) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(ItemEbt.RESPONSE_FIELDS[0], ebt.__typename)
        // viewSection is always wrapped in ViewSectionMarshaller, with no null branch, unlike the
        // optional objects in the other marshallers.
        writer.writeObject(ItemEbt.RESPONSE_FIELDS[1], ebt.viewSection.let { viewSection -> ViewSectionMarshaller(viewSection) })
    }
}

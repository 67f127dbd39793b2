/*
 * Writes an ItemData.VariantGroup: the __typename under response field 0, then the viewSection as
 * a nested object under field 1. ViewSection2Marshaller writes that nested object, and viewSection
 * is passed with no null check.
 */
package com.instacart.client.graphql.item.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class VariantGroupMarshaller(private val group: ItemData.VariantGroup) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(ItemData.VariantGroup.RESPONSE_FIELDS[0], group.__typename)
        writer.writeObject(ItemData.VariantGroup.RESPONSE_FIELDS[1],
            ViewSection2Marshaller(group.viewSection))
    }
}

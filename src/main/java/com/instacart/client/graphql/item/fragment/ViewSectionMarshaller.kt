/*
 * Writes an ItemData.ViewSection as two string fields, in index order: the __typename under
 * response field 0 and amountString under field 1.
 */
package com.instacart.client.graphql.item.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewSectionMarshaller(private val section: ItemData.ViewSection) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(ItemData.ViewSection.RESPONSE_FIELDS[0], section.__typename)
        writer.writeString(ItemData.ViewSection.RESPONSE_FIELDS[1], section.amountString)
    }
}

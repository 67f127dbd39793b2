/*
 * Writes an ItemData back to an Apollo ResponseWriter, using ItemData's RESPONSE_FIELDS so that
 * fields go out under the same names and in the same order they were read.
 */
package com.instacart.client.orderissues.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ItemDataMarshaller(
    private val itemData: ItemData
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) : Unit = writer.run {
        val RESPONSE_FIELDS = ItemData.RESPONSE_FIELDS
        writeString(RESPONSE_FIELDS[0], itemData.__typename)
        writeString(RESPONSE_FIELDS[1], itemData.name)
        writeObject(RESPONSE_FIELDS[2], ViewSectionMarshaller(itemData.viewSection))
    }
}

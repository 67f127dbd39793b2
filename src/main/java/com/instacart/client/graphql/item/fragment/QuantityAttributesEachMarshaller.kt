/*
 * Writes an ItemData.QuantityAttributesEach to an Apollo ResponseWriter. It writes the __typename
 * under response field 0, then lets the quantity fragment's own marshaller write that fragment's
 * fields.
 */
package com.instacart.client.graphql.item.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class QuantityAttributesEachMarshaller(private val each: ItemData.QuantityAttributesEach) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(ItemData.QuantityAttributesEach.RESPONSE_FIELDS[0], each.__typename)
        val fragments = each.fragments
        writer.writeFragment(fragments.quantity.marshaller())
    }
}

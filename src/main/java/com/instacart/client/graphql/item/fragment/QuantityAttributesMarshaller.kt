/*
 * Writes an ItemData.QuantityAttributes to an Apollo ResponseWriter. It writes the __typename
 * under response field 0, then writes the quantity fragment through that fragment's own
 * marshaller.
 */
package com.instacart.client.graphql.item.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class QuantityAttributesMarshaller(private val attributes: ItemData.QuantityAttributes) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(ItemData.QuantityAttributes.RESPONSE_FIELDS[0], attributes.__typename)
        val fragments = attributes.fragments
        writer.writeFragment(fragments.quantity.marshaller())
    }
}

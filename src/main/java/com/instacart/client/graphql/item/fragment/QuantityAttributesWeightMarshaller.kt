/*
 * Writes an ItemData.QuantityAttributesWeight. The __typename goes under response field 0, then
 * writeFragment lets the quantity fragment's marshaller write its own fields.
 */
package com.instacart.client.graphql.item.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class QuantityAttributesWeightMarshaller(private val weight: ItemData.QuantityAttributesWeight) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(ItemData.QuantityAttributesWeight.RESPONSE_FIELDS[0], weight.__typename)
        val fragments = weight.fragments
        writer.writeFragment(fragments.quantity.marshaller())
    }
}

/*
 * Writes a Quantity as three strings, __typename, numInvalidTextString and titleString, at
 * RESPONSE_FIELDS indexes 0 to 2, the same indexes QuantityReader reads, so each index must stay
 * paired with the same property in both.
 */
package com.instacart.client.specialrequest

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class QuantityMarshaller(val quantity: SpecialRequestLayoutQuery.Quantity) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(SpecialRequestLayoutQuery.Quantity.RESPONSE_FIELDS[0], quantity.__typename)
        writer.writeString(SpecialRequestLayoutQuery.Quantity.RESPONSE_FIELDS[1], quantity.numInvalidTextString)
        writer.writeString(SpecialRequestLayoutQuery.Quantity.RESPONSE_FIELDS[2], quantity.titleString)
    }
}

/*
 * Writes a Product to a response writer as two strings, __typename then titleString, under
 * RESPONSE_FIELDS 0 and 1, the same two indexes that ProductReader reads.
 */
package com.instacart.client.specialrequest

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ProductMarshaller(val product: SpecialRequestLayoutQuery.Product) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(SpecialRequestLayoutQuery.Product.RESPONSE_FIELDS[0], product.__typename)
        writer.writeString(SpecialRequestLayoutQuery.Product.RESPONSE_FIELDS[1], product.titleString)
    }
}

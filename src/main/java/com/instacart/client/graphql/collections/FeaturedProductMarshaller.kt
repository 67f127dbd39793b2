/*
 * Serializes a FeaturedProduct by writing its typename and then handing off to the
 * AdsFeaturedProductData fragment's own marshaller.
 */
package com.instacart.client.graphql.collections

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class FeaturedProductMarshaller(
    private val product: CollectionProductsQuery.FeaturedProduct
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        val fields = CollectionProductsQuery.FeaturedProduct.RESPONSE_FIELDS
        writer.writeString(fields[0], product.__typename)
        // The fragment goes through writeFragment rather than writeObject, so its fields go into
        // this same object instead of under a named field.
        writer.writeFragment(product.fragments.adsFeaturedProductData.marshaller())
    }
}

/*
 * Serializes a NavCollectionFeaturedProductsList into an Apollo ResponseWriter as four strings.
 * Each string is matched to its RESPONSE_FIELDS entry by index: type name, carousel iterations
 * variant, disclaimer label and title label.
 */
package com.instacart.client.graphql.collections

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.graphql.collections.CollectionsLayoutQuery.NavCollectionFeaturedProductsList

class NavCollectionFeaturedProductsListFieldMarshaller(private val list: NavCollectionFeaturedProductsList) :
    ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        // These indices must follow the order of RESPONSE_FIELDS, or values are written under the
        // wrong keys.
        writer.writeString(NavCollectionFeaturedProductsList.RESPONSE_FIELDS[0], list.__typename)
        writer.writeString(NavCollectionFeaturedProductsList.RESPONSE_FIELDS[1], list.carouselIterationsVariantString)
        writer.writeString(NavCollectionFeaturedProductsList.RESPONSE_FIELDS[2], list.disclaimerLabelString)
        writer.writeString(NavCollectionFeaturedProductsList.RESPONSE_FIELDS[3], list.titleLabelString)
    }
}

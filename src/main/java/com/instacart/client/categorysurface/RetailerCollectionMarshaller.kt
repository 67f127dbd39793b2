/*
 * Writes a RetailerCollection to Apollo's response writer as three fields in RESPONSE_FIELDS
 * order: __typename, the retailer id as a custom scalar, and the collection slug.
 */
package com.instacart.client.categorysurface

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class RetailerCollectionMarshaller(private val collection: CategorySurfaceLayoutQuery.RetailerCollection) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        val fields = CategorySurfaceLayoutQuery.RetailerCollection.RESPONSE_FIELDS
        writer.writeString(fields[0], collection.__typename)
        // The cast assumes fields[1] is declared as a CustomTypeField; any other field type throws
        // ClassCastException here.
        writer.writeCustom(fields[1] as ResponseField.CustomTypeField, collection.retailerId)
        writer.writeString(fields[2], collection.collectionSlug)
    }
}

/*
 * Writes a RetailerService's typename and retailer id to a ResponseWriter at RESPONSE_FIELDS
 * indexes 0 and 1.
 */
package com.instacart.client.categoryforward

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class RetailerServiceMarshaller(
    private val service: CollectionHubQuery.RetailerService,
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        val responseFields = CollectionHubQuery.RetailerService.RESPONSE_FIELDS
        writer.writeString(responseFields[0], service.__typename)
        // The retailer id is written through the custom-type field at index 1, so that entry must
        // be a CustomTypeField or the cast throws.
        writer.writeCustom(responseFields[1] as ResponseField.CustomTypeField, service.retailerId)
    }
}

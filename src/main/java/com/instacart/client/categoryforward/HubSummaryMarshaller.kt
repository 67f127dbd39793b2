/*
 * Writes a HubSummary's typename, collection id and item count to a ResponseWriter at
 * RESPONSE_FIELDS indexes 0, 1 and 2.
 */
package com.instacart.client.categoryforward

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class HubSummaryMarshaller(
    private val summary: CollectionHubQuery.HubSummary,
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        val responseFields = CollectionHubQuery.HubSummary.RESPONSE_FIELDS
        writer.writeString(responseFields[0], summary.__typename)
        // The entry at index 1 must be a CustomTypeField, or the cast throws.
        writer.writeCustom(responseFields[1] as ResponseField.CustomTypeField, summary.collectionId)
        writer.writeInt(responseFields[2], summary.itemCount)
    }
}

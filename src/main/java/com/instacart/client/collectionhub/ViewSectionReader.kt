/*
 * Reads a view section: a required typename, plus an optional click-tracking event object decoded
 * by ViewSectionHubRetailerHeaderReader.
 */
package com.instacart.client.collectionhub

import com.apollographql.apollo.api.internal.ResponseReader

object ViewSectionReader : (ResponseReader) -> CollectionProductsQuery.ViewSection {
    override fun invoke(reader: ResponseReader): CollectionProductsQuery.ViewSection {
        with(CollectionProductsQuery.ViewSection.Companion) {
            val rEQUIRED_0 = RESPONSE_FIELDS[0]
            val typename = reader.readString(rEQUIRED_0)!!
            val rEQUIRED_1 = RESPONSE_FIELDS[1]
            // This field has no !!, so a section without the event is built with a null value and
            // the read does not fail.
            val hubRetailerHeaderClickTrackingEvent =
                reader.readObject<CollectionProductsQuery.HubRetailerHeaderClickTrackingEvent>(rEQUIRED_1, ViewSectionHubRetailerHeaderReader)
            return CollectionProductsQuery.ViewSection(
                    __typename = typename,
                    hubRetailerHeaderClickTrackingEvent = hubRetailerHeaderClickTrackingEvent
            )
        }
    }
}

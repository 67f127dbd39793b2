/*
 * Builds a GetCollectionHubQuery.CollectionHub from a GraphQL response reader by reading each
 * field at its fixed position in CollectionHub.RESPONSE_FIELDS. Nested objects and lists go to
 * their own readers, and the values reach the constructor in the same order they were read.
 */
package com.instacart.client.collectionhub

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.type.CollectionsNavigationSubType
import com.instacart.client.graphql.core.type.CollectionsNavigationType

object AvailableRetailerServicesCollectionHubReader : Function1<ResponseReader, GetCollectionHubQuery.CollectionHub> {
    override fun invoke(reader: ResponseReader): GetCollectionHubQuery.CollectionHub {
        // Values read with !! are required, and a null from the reader throws here. bannerId,
        // bannerPlacementId, collection and navigationSubType are read without it, so a null for
        // them stays null.
        val __typename = reader.readString(GetCollectionHubQuery.CollectionHub.RESPONSE_FIELDS[0])!!
        val id = reader.readCustomType<String>(GetCollectionHubQuery.CollectionHub.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val bannerId = reader.readCustomType<String>(GetCollectionHubQuery.CollectionHub.RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)
        val bannerPlacementId = reader.readCustomType<String>(GetCollectionHubQuery.CollectionHub.RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)
        val collection = reader.readObject(GetCollectionHubQuery.CollectionHub.RESPONSE_FIELDS[4]) { GetCollectionHubQuery.Collection(it) }
        // The list itself and each of its elements must be non-null, so one null summary fails the
        // whole read.
        val hubSummaries = reader.readList(GetCollectionHubQuery.CollectionHub.RESPONSE_FIELDS[5]) { it.readObject(HubSummaryReader) }!!.map { it!! }
        val retailerIds = reader.readList(GetCollectionHubQuery.CollectionHub.RESPONSE_FIELDS[6]) { RetailerIdReader(it)!! }!!.map { it!! }
        // A raw string that matches none of the constants' rawValue maps to UNKNOWN__ instead of
        // throwing.
        val navigationType = reader.readString(GetCollectionHubQuery.CollectionHub.RESPONSE_FIELDS[7])!!.let { value -> CollectionsNavigationType.values().firstOrNull { it.rawValue == value } ?: CollectionsNavigationType.UNKNOWN__ }
        // Unlike navigationType, a missing sub-type stays null, and only a string that is present
        // but unmatched becomes UNKNOWN__.
        val navigationSubType = reader.readString(GetCollectionHubQuery.CollectionHub.RESPONSE_FIELDS[8])?.let { value -> CollectionsNavigationSubType.values().firstOrNull { it.rawValue == value } ?: CollectionsNavigationSubType.UNKNOWN__ }
        val viewSection = reader.readObject(GetCollectionHubQuery.CollectionHub.RESPONSE_FIELDS[9], ViewSection2Reader)!!
        return GetCollectionHubQuery.CollectionHub(__typename, id, bannerId, bannerPlacementId, collection, hubSummaries, retailerIds, navigationType, navigationSubType, viewSection)
    }
}

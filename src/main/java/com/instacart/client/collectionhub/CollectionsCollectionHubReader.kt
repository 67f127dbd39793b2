/*
 * Builds a CollectionHub from the reader by reading its eleven fields by RESPONSE_FIELDS index.
 * The two nested objects go to EmptyStateReader and CollectionHubRedirectReader.
 * ViewLayoutCollectionsReader calls this when collectionHub is present.
 */
package com.instacart.client.collectionhub

import com.apollographql.apollo.api.internal.ResponseReader

internal object CollectionsCollectionHubReader : Function1<ResponseReader, CollectionHubLayoutQuery.CollectionHub> {
  override fun invoke(reader: ResponseReader): CollectionHubLayoutQuery.CollectionHub = with(reader) {
    // Only __typename, allLabelString and the two banner tracking names are asserted with !!, so
    // any of those four missing throws NullPointerException; every other field may be null.
    val `__typename` = readString(CollectionHubLayoutQuery.CollectionHub.RESPONSE_FIELDS[0])!!
    val addressSelectorCoachmarkTextString = readString(CollectionHubLayoutQuery.CollectionHub.RESPONSE_FIELDS[1])
    val addressSelectorVariant = readString(CollectionHubLayoutQuery.CollectionHub.RESPONSE_FIELDS[2])
    val allLabelString = readString(CollectionHubLayoutQuery.CollectionHub.RESPONSE_FIELDS[3])!!
    val collectionHubVariant = readString(CollectionHubLayoutQuery.CollectionHub.RESPONSE_FIELDS[4])
    val bannerVariant = readString(CollectionHubLayoutQuery.CollectionHub.RESPONSE_FIELDS[5])
    // readObject returns null for an absent emptyState without calling EmptyStateReader, and
    // collectionHubRedirect below works the same way.
    val emptyState = readObject<CollectionHubLayoutQuery.EmptyState>(CollectionHubLayoutQuery.CollectionHub.RESPONSE_FIELDS[6], EmptyStateReader)
    val bannerClickTrackingNameString = readString(CollectionHubLayoutQuery.CollectionHub.RESPONSE_FIELDS[7])!!
    val bannerViewTrackingNameString = readString(CollectionHubLayoutQuery.CollectionHub.RESPONSE_FIELDS[8])!!
    val alwaysOpenBadgeVariant = readString(CollectionHubLayoutQuery.CollectionHub.RESPONSE_FIELDS[9])
    val collectionHubRedirect = readObject<CollectionHubLayoutQuery.CollectionHubRedirect>(CollectionHubLayoutQuery.CollectionHub.RESPONSE_FIELDS[10], CollectionHubRedirectReader)
    CollectionHubLayoutQuery.CollectionHub(
        `__typename` = `__typename`,
        addressSelectorCoachmarkTextString = addressSelectorCoachmarkTextString,
        addressSelectorVariant = addressSelectorVariant,
        allLabelString = allLabelString,
        collectionHubVariant = collectionHubVariant,
        bannerVariant = bannerVariant,
        emptyState = emptyState,
        bannerClickTrackingNameString = bannerClickTrackingNameString,
        bannerViewTrackingNameString = bannerViewTrackingNameString,
        alwaysOpenBadgeVariant = alwaysOpenBadgeVariant,
        collectionHubRedirect = collectionHubRedirect)
  }
}

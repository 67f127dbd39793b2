/*
 * Serializes a navigate-to-retailer-collection-via-store-selector banner action for Apollo,
 * writing the typename first and then the retailer collections as a list field.
 */
package com.instacart.client.homeannouncementbanner.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class NavigateToRetailerCollectionViaStoreSelectorMarshaller(
    val selector: AnnouncementBannerAction.AsContentManagementNavigateToRetailerCollectionViaStoreSelector
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(AnnouncementBannerAction.AsContentManagementNavigateToRetailerCollectionViaStoreSelector.RESPONSE_FIELDS[0], selector.__typename)
        // StoreSelectorRetailerCollectionsListWriter writes each collection through that
        // collection's marshaller. A null list yields no items, and a null element throws.
        writer.writeList(AnnouncementBannerAction.AsContentManagementNavigateToRetailerCollectionViaStoreSelector.RESPONSE_FIELDS[1], selector.retailerCollections, StoreSelectorRetailerCollectionsListWriter)
    }
}

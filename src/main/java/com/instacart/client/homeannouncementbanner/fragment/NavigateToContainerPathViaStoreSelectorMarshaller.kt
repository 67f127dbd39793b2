/*
 * Serializes a navigate-to-container-path-via-store-selector banner action for Apollo, writing the
 * typename as a string and then the retailers as a list field.
 */
package com.instacart.client.homeannouncementbanner.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class NavigateToContainerPathViaStoreSelectorMarshaller(
    val selector: AnnouncementBannerAction.AsContentManagementNavigateToContainerPathViaStoreSelector
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(AnnouncementBannerAction.AsContentManagementNavigateToContainerPathViaStoreSelector.RESPONSE_FIELDS[0], selector.__typename)
        // StoreSelectorRetailersListWriter emits each retailer through that retailer's own
        // marshaller. A null list writes no items, and a null element throws.
        writer.writeList(AnnouncementBannerAction.AsContentManagementNavigateToContainerPathViaStoreSelector.RESPONSE_FIELDS[1], selector.retailers, StoreSelectorRetailersListWriter)
    }
}

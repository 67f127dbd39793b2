/*
 * Serializes a navigate-to-pickup-store-selector banner action for Apollo by writing its typename
 * alone.
 */
package com.instacart.client.homeannouncementbanner.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class NavigateToPickupStoreSelectorMarshaller(
    val selector: AnnouncementBannerAction.AsContentManagementNavigateToPickupStoreSelector
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        // Only descriptor 0 is written, and no other property of selector is read.
        writer.writeString(AnnouncementBannerAction.AsContentManagementNavigateToPickupStoreSelector.RESPONSE_FIELDS[0], selector.__typename)
    }
}

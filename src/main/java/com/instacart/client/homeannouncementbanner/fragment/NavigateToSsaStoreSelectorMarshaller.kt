/*
 * Serializes the Ssa store-selector banner action for Apollo as two string fields, typename and
 * serviceAreaType, under RESPONSE_FIELDS indexes 0 and 1.
 */
package com.instacart.client.homeannouncementbanner.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class NavigateToSsaStoreSelectorMarshaller(
    val selector: AnnouncementBannerAction.AsContentManagementNavigateToSsaStoreSelector
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(AnnouncementBannerAction.AsContentManagementNavigateToSsaStoreSelector.RESPONSE_FIELDS[0], selector.__typename)
        // serviceAreaType is written as a plain string, not through an enum rawValue.
        writer.writeString(AnnouncementBannerAction.AsContentManagementNavigateToSsaStoreSelector.RESPONSE_FIELDS[1], selector.serviceAreaType)
    }
}

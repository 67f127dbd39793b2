/*
 * Serializes a navigate-to-collection-hub banner action into an Apollo response writer as two
 * string fields, typename then category, keyed by RESPONSE_FIELDS indexes 0 and 1.
 */
package com.instacart.client.homeannouncementbanner.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class NavigateToCollectionHubMarshaller(
    val hub: AnnouncementBannerAction.AsContentManagementActionsNavigateToCollectionHub
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(AnnouncementBannerAction.AsContentManagementActionsNavigateToCollectionHub.RESPONSE_FIELDS[0], hub.__typename)
        // category goes out as a plain string under descriptor 1.
        writer.writeString(AnnouncementBannerAction.AsContentManagementActionsNavigateToCollectionHub.RESPONSE_FIELDS[1], hub.category)
    }
}

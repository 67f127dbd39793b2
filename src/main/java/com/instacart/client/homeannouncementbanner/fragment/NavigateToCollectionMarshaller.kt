/*
 * Serializes a navigate-to-collection banner action into an Apollo response writer as three string
 * fields: typename, slug and legacyPath. Each write uses the RESPONSE_FIELDS descriptor whose
 * index matches the property's position.
 */
package com.instacart.client.homeannouncementbanner.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class NavigateToCollectionMarshaller(
    val collection: AnnouncementBannerAction.AsContentManagementActionsNavigateToCollection
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(AnnouncementBannerAction.AsContentManagementActionsNavigateToCollection.RESPONSE_FIELDS[0], collection.__typename)
        writer.writeString(AnnouncementBannerAction.AsContentManagementActionsNavigateToCollection.RESPONSE_FIELDS[1], collection.slug)
        // legacyPath is written third, so it takes descriptor index 2.
        writer.writeString(AnnouncementBannerAction.AsContentManagementActionsNavigateToCollection.RESPONSE_FIELDS[2], collection.legacyPath)
    }
}

/*
 * Serializes a navigate-to-category-surface banner action for Apollo, writing its typename and
 * then its surface type under the RESPONSE_FIELDS descriptors at indexes 0 and 1.
 */
package com.instacart.client.homeannouncementbanner.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class NavigateToCategorySurfaceMarshaller(
    val surface: AnnouncementBannerAction.AsContentManagementNavigateToCategorySurface
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(AnnouncementBannerAction.AsContentManagementNavigateToCategorySurface.RESPONSE_FIELDS[0], surface.__typename)
        // The enum is written as its rawValue string through writeString, like any other string
        // field.
        writer.writeString(AnnouncementBannerAction.AsContentManagementNavigateToCategorySurface.RESPONSE_FIELDS[1], surface.categorySurfaceType.rawValue)
    }
}

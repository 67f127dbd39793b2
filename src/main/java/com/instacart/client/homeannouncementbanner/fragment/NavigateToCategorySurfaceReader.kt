/*
 * Builds the category-surface navigation action from a response reader, turning the second field's
 * string into a ContentManagementNavigateToCategorySurfaceCategorySurfaceType value.
 */
package com.instacart.client.homeannouncementbanner.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.type.ContentManagementNavigateToCategorySurfaceCategorySurfaceType

object NavigateToCategorySurfaceReader :
        Function1<ResponseReader, AnnouncementBannerAction.AsContentManagementNavigateToCategorySurface> {
    override fun invoke(reader: ResponseReader): AnnouncementBannerAction.AsContentManagementNavigateToCategorySurface {
        val fields = AnnouncementBannerAction.AsContentManagementNavigateToCategorySurface.RESPONSE_FIELDS
        return reader.run {
            // Both strings are required through !!, and the surface type string is converted with
            // safeValueOf, not valueOf, before the result is stored in the action.
            AnnouncementBannerAction.AsContentManagementNavigateToCategorySurface(readString(fields[0])!!,
                    ContentManagementNavigateToCategorySurfaceCategorySurfaceType.safeValueOf(readString(fields[1])!!))
        }
    }
}

/*
 * Builds the pickup store selector action from a response reader, and the action carries only the
 * type name read from the first response field.
 */
package com.instacart.client.homeannouncementbanner.fragment

import com.apollographql.apollo.api.internal.ResponseReader

object PickupStoreSelectorReader :
        Function1<ResponseReader, AnnouncementBannerAction.AsContentManagementNavigateToPickupStoreSelector> {
    override fun invoke(reader: ResponseReader): AnnouncementBannerAction.AsContentManagementNavigateToPickupStoreSelector {
        val fields = AnnouncementBannerAction.AsContentManagementNavigateToPickupStoreSelector.RESPONSE_FIELDS
        return reader.run {
            // A null type name throws through !!, so this reader never returns an action without
            // one.
            AnnouncementBannerAction.AsContentManagementNavigateToPickupStoreSelector(readString(fields[0])!!)
        }
    }
}

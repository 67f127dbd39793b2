/*
 * Builds the collection-hub navigation action from a response reader by reading its two response
 * fields, by their RESPONSE_FIELDS positions, as required strings.
 */
package com.instacart.client.homeannouncementbanner.fragment

import com.apollographql.apollo.api.internal.ResponseReader

object ActionsNavigateToCollectionHubReader :
        Function1<ResponseReader, AnnouncementBannerAction.AsContentManagementActionsNavigateToCollectionHub> {
    override fun invoke(reader: ResponseReader): AnnouncementBannerAction.AsContentManagementActionsNavigateToCollectionHub {
        val fields = AnnouncementBannerAction.AsContentManagementActionsNavigateToCollectionHub.RESPONSE_FIELDS
        return reader.run {
            // Each !! makes a missing value fail here with a NullPointerException instead of
            // producing an action with a null field.
            AnnouncementBannerAction.AsContentManagementActionsNavigateToCollectionHub(readString(fields[0])!!,
                    readString(fields[1])!!)
        }
    }
}

/*
 * Builds the collection navigation action from a response reader using three string fields taken
 * by position from RESPONSE_FIELDS.
 */
package com.instacart.client.homeannouncementbanner.fragment

import com.apollographql.apollo.api.internal.ResponseReader

object ActionsNavigateToCollectionReader :
        Function1<ResponseReader, AnnouncementBannerAction.AsContentManagementActionsNavigateToCollection> {
    override fun invoke(reader: ResponseReader): AnnouncementBannerAction.AsContentManagementActionsNavigateToCollection {
        val fields = AnnouncementBannerAction.AsContentManagementActionsNavigateToCollection.RESPONSE_FIELDS
        return reader.run {
            // The first two fields are required and throw through !! when null, while the third is
            // passed on unchanged and may be null.
            AnnouncementBannerAction.AsContentManagementActionsNavigateToCollection(readString(fields[0])!!,
                    readString(fields[1])!!,
                    readString(fields[2]))
        }
    }
}

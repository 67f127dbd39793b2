/*
 * Builds the do-not-navigate banner action from a response reader, taking the first response field
 * as a required string and the second as a boolean that may be null.
 */
package com.instacart.client.homeannouncementbanner.fragment

import com.apollographql.apollo.api.internal.ResponseReader

object ActionsDoNotNavigateReader :
        Function1<ResponseReader, AnnouncementBannerAction.AsContentManagementDoNotNavigate> {
    override fun invoke(reader: ResponseReader): AnnouncementBannerAction.AsContentManagementDoNotNavigate {
        val fields = AnnouncementBannerAction.AsContentManagementDoNotNavigate.RESPONSE_FIELDS
        return reader.run {
            // The !! throws when the first field is missing, but the boolean is passed on as read,
            // null included.
            AnnouncementBannerAction.AsContentManagementDoNotNavigate(readString(fields[0])!!,
                    readBoolean(fields[1]))
        }
    }
}

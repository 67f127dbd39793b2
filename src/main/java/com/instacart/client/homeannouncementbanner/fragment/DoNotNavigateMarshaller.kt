/*
 * Serializes a do-not-navigate banner action into an Apollo response writer, pairing each property
 * with the RESPONSE_FIELDS descriptor at the same index.
 */
package com.instacart.client.homeannouncementbanner.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class DoNotNavigateMarshaller(
    val navigate: AnnouncementBannerAction.AsContentManagementDoNotNavigate
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(AnnouncementBannerAction.AsContentManagementDoNotNavigate.RESPONSE_FIELDS[0], navigate.__typename)
        // Writes follow descriptor order: the typename at index 0, then the click-attempt flag at
        // index 1.
        writer.writeBoolean(AnnouncementBannerAction.AsContentManagementDoNotNavigate.RESPONSE_FIELDS[1], navigate.recordClickAttempt)
    }
}

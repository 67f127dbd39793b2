/*
 * Writes a URL navigation action through a response writer as two string fields, the type name at
 * index 0 of RESPONSE_FIELDS and the URL at index 1.
 */
package com.instacart.client.homeannouncementbanner.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class AsContentManagementNavigateToUrlMarshaller(private val url: AnnouncementBannerAction.AsContentManagementNavigateToUrl) :
        ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(AnnouncementBannerAction.AsContentManagementNavigateToUrl.RESPONSE_FIELDS[0], url.__typename)
        writer.writeString(AnnouncementBannerAction.AsContentManagementNavigateToUrl.RESPONSE_FIELDS[1], url.url)
    }
}

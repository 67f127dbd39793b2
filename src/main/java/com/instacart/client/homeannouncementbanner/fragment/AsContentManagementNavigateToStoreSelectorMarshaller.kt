/*
 * Writes a store-selector action back out through a response writer: first the type name as a
 * string, then the retailer id list, with each entry written as the ID custom type.
 */
package com.instacart.client.homeannouncementbanner.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.graphql.core.type.CustomType

class AsContentManagementNavigateToStoreSelectorMarshaller(private val selector: AnnouncementBannerAction.AsContentManagementNavigateToStoreSelector) :
        ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(AnnouncementBannerAction.AsContentManagementNavigateToStoreSelector.RESPONSE_FIELDS[0],
                selector.__typename)
        // The lambda writes one item per list element, and when the list it receives is null the
        // ?. skips the loop, so no items are written.
        writer.writeList(AnnouncementBannerAction.AsContentManagementNavigateToStoreSelector.RESPONSE_FIELDS[1],
                selector.retailerIds) { list: List<String>?, listItemWriter: ResponseWriter.ListItemWriter ->
            list?.forEach {
                // Each id goes through writeCustom with CustomType.ID rather than writeString, so
                // it is written as the ID custom type.
                listItemWriter.writeCustom(CustomType.ID, it)
            }
        }
    }
}

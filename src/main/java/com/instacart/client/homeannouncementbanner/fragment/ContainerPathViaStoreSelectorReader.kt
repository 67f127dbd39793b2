/*
 * Builds the container-path-via-store-selector action from a response reader. It reads a required
 * type name, then a list whose elements are each read as an object and handed to
 * StoreSelectorRetailerReader to produce Retailer values.
 */
package com.instacart.client.homeannouncementbanner.fragment

import com.apollographql.apollo.api.internal.ResponseReader

object ContainerPathViaStoreSelectorReader :
        Function1<ResponseReader, AnnouncementBannerAction.AsContentManagementNavigateToContainerPathViaStoreSelector> {
    override fun invoke(reader: ResponseReader): AnnouncementBannerAction.AsContentManagementNavigateToContainerPathViaStoreSelector {
        val fields = AnnouncementBannerAction.AsContentManagementNavigateToContainerPathViaStoreSelector.RESPONSE_FIELDS
        return reader.run {
            // Both the list and every element must be non-null: the first !! throws when the list
            // is missing, and map { it!! } throws on any null entry, which leaves a non-null List.
            AnnouncementBannerAction.AsContentManagementNavigateToContainerPathViaStoreSelector(readString(fields[0])!!,
                    readList(fields[1]) { reader ->
                        reader.readObject<AnnouncementBannerAction.Retailer> { retailerReader ->
                            StoreSelectorRetailerReader(retailerReader)
                        }
                    }!!.map { it!! })
        }
    }
}

/*
 * Writes a list of retailer collections for Apollo by handing each element's marshaller to the
 * list item writer. It serves as the item writer for store-selector collections.
 */
package com.instacart.client.homeannouncementbanner.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal object StoreSelectorRetailerCollectionsListWriter : Function2<List<AnnouncementBannerAction.RetailerCollection?>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(list: List<AnnouncementBannerAction.RetailerCollection?>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // A null list writes nothing, and a null element throws at !!.
        list?.forEach { value ->
            listItemWriter.writeObject(value!!.marshaller())
        }
    }
}

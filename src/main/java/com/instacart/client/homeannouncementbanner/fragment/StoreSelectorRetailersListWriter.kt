/*
 * Writes a list of retailers for Apollo by passing each element's marshaller to the list item
 * writer.
 */
package com.instacart.client.homeannouncementbanner.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal object StoreSelectorRetailersListWriter : Function2<List<AnnouncementBannerAction.Retailer?>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(list: List<AnnouncementBannerAction.Retailer?>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // A null list writes no items, and a null element throws at !!.
        list?.forEach { value ->
            listItemWriter.writeObject(value!!.marshaller())
        }
    }
}

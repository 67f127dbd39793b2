/*
 * Wraps StoreSelectorRetailerReader so that Apollo list reads can parse each element as a nested
 * object into a Retailer.
 */
package com.instacart.client.homeannouncementbanner.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object StoreSelectorRetailerListItemReader :
    Function1<ResponseReader.ListItemReader, AnnouncementBannerAction.Retailer> {
    override fun invoke(reader: ResponseReader.ListItemReader): AnnouncementBannerAction.Retailer {
        // The inner reader is scoped to the fields of the element's object.
        return reader.readObject<AnnouncementBannerAction.Retailer> { reader ->
            StoreSelectorRetailerReader.invoke(reader)
        }
    }
}

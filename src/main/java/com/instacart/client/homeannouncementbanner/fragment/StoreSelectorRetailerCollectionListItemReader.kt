/*
 * Adapts the single-object StoreSelectorRetailerCollectionReader for use inside Apollo list reads,
 * so that each list element is parsed as a nested object into a RetailerCollection.
 */
package com.instacart.client.homeannouncementbanner.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object StoreSelectorRetailerCollectionListItemReader :
    Function1<ResponseReader.ListItemReader, AnnouncementBannerAction.RetailerCollection> {
    override fun invoke(reader: ResponseReader.ListItemReader): AnnouncementBannerAction.RetailerCollection {
        // readObject supplies a reader scoped to the element's object, and the field reader then
        // consumes that reader.
        return reader.readObject<AnnouncementBannerAction.RetailerCollection> { reader ->
            StoreSelectorRetailerCollectionReader.invoke(reader)
        }
    }
}

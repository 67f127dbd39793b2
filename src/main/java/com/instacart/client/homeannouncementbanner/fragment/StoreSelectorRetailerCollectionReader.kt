/*
 * Parses one retailer collection object from an Apollo response, reading typename, retailer id and
 * slug by the RESPONSE_FIELDS descriptors at indexes 0, 1 and 2.
 */
package com.instacart.client.homeannouncementbanner.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

internal object StoreSelectorRetailerCollectionReader : Function1<ResponseReader, AnnouncementBannerAction.RetailerCollection> {
    override fun invoke(reader: ResponseReader): AnnouncementBannerAction.RetailerCollection {
        // Every read ends in !!, so a null field throws NullPointerException rather than building
        // a partial RetailerCollection.
        val __typename = reader.readString(AnnouncementBannerAction.RetailerCollection.RESPONSE_FIELDS[0])!!
        // The id is a custom scalar, read as a String through the CustomTypeField descriptor.
        val retailerId = reader.readCustomType<String>(AnnouncementBannerAction.RetailerCollection.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val slug = reader.readString(AnnouncementBannerAction.RetailerCollection.RESPONSE_FIELDS[2])!!
        return AnnouncementBannerAction.RetailerCollection(
            __typename = __typename,
            retailerId = retailerId,
            slug = slug
        )
    }
}

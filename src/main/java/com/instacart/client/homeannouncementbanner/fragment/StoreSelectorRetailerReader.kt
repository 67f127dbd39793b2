/*
 * Parses one retailer object from an Apollo response into a Retailer, reading typename, retailer
 * id and containerPath by RESPONSE_FIELDS indexes 0 through 2.
 */
package com.instacart.client.homeannouncementbanner.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

internal object StoreSelectorRetailerReader : Function1<ResponseReader, AnnouncementBannerAction.Retailer> {
    override fun invoke(reader: ResponseReader): AnnouncementBannerAction.Retailer {
        // Each !! makes a null field throw NullPointerException, so all three fields are required.
        val __typename = reader.readString(AnnouncementBannerAction.Retailer.RESPONSE_FIELDS[0])!!
        // The retailer id is a custom scalar, so descriptor 1 is cast to CustomTypeField and the
        // value is read as a String.
        val retailerId = reader.readCustomType<String>(AnnouncementBannerAction.Retailer.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val containerPath = reader.readString(AnnouncementBannerAction.Retailer.RESPONSE_FIELDS[2])!!
        return AnnouncementBannerAction.Retailer(
            __typename = __typename,
            retailerId = retailerId,
            containerPath = containerPath
        )
    }
}

/*
 * Serializes a navigate-to-retailer-collection banner action for Apollo as typename, retailer id
 * and slug, in RESPONSE_FIELDS order.
 */
package com.instacart.client.homeannouncementbanner.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class NavigateToRetailerCollectionMarshaller(
    val collection: AnnouncementBannerAction.AsContentManagementNavigateToRetailerCollection
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(AnnouncementBannerAction.AsContentManagementNavigateToRetailerCollection.RESPONSE_FIELDS[0], collection.__typename)
        // The retailer id is a custom scalar, so descriptor 1 is cast to CustomTypeField and
        // written with writeCustom, which converts the value through the registered scalar
        // adapter. The cast throws if that descriptor is of another kind.
        writer.writeCustom(AnnouncementBannerAction.AsContentManagementNavigateToRetailerCollection.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, collection.retailerId)
        writer.writeString(AnnouncementBannerAction.AsContentManagementNavigateToRetailerCollection.RESPONSE_FIELDS[2], collection.slug)
    }
}

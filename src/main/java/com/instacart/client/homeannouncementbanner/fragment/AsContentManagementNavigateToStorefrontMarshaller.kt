/*
 * Writes a storefront navigation action through a response writer, first the type name as a string
 * and then the retailer id as a custom-typed value.
 */
package com.instacart.client.homeannouncementbanner.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class AsContentManagementNavigateToStorefrontMarshaller(private val storefront: AnnouncementBannerAction.AsContentManagementNavigateToStorefront) :
        ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(AnnouncementBannerAction.AsContentManagementNavigateToStorefront.RESPONSE_FIELDS[0],
                storefront.__typename)
        // The cast requires field 1 of RESPONSE_FIELDS to be declared as a CustomTypeField, and
        // any other field kind throws ClassCastException here.
        writer.writeCustom(AnnouncementBannerAction.AsContentManagementNavigateToStorefront.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField,
                storefront.retailerId)
    }
}

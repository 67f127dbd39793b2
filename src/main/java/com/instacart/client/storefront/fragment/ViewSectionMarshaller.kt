package com.instacart.client.storefront.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * Mirror of the ViewSection reader; trackingProperties is passed through as the JSON custom type
 * without inspecting it.
 */
class ViewSectionMarshaller(private val viewSection: HeaderBanner.ViewSection) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(HeaderBanner.ViewSection.RESPONSE_FIELDS[0], viewSection.__typename)
        writer.writeCustom(HeaderBanner.ViewSection.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, viewSection.trackingProperties)
    }
}

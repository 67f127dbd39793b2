/*
 * Writes a Videos.ViewSection into an Apollo response; VideosMarshaller uses it for the nested
 * viewSection field.
 */
package com.instacart.client.storefront.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewSectionMarshaller(private val viewSection: Videos.ViewSection) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(Videos.ViewSection.RESPONSE_FIELDS[0], viewSection.__typename)
        // trackingProperties is the JSON custom type, so it goes through writeCustom with the
        // CustomTypeField cast.
        writer.writeCustom(Videos.ViewSection.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, viewSection.trackingProperties)
    }


}

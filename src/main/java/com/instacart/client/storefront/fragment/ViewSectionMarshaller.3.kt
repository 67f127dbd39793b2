/*
 * Writes a ViewSection's __typename and JSON trackingProperties to a ResponseWriter, using the
 * same field positions that ImageHeroBanner.invoke reads.
 */
package com.instacart.client.storefront.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewSectionMarshaller(
    private val viewSection: ImageHeroBanner.ViewSection
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(ImageHeroBanner.ViewSection.RESPONSE_FIELDS[0], viewSection.__typename)
        // Index 1 is a forCustomType field, which is the type writeCustom requires.
        writer.writeCustom(ImageHeroBanner.ViewSection.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, viewSection.trackingProperties)
    }
}

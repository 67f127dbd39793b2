/*
 * Writes a ViewSection's __typename and its two optional images by the indices of
 * SpotlightData.ViewSection.RESPONSE_FIELDS, building a marshaller only for an image that is
 * present.
 */
package com.instacart.client.recipes.domain.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewSectionMarshaller (
    private val viewSection: SpotlightData.ViewSection
) : ResponseFieldMarshaller {

    override fun marshal(writer: ResponseWriter) {
        writer.writeString(SpotlightData.ViewSection.RESPONSE_FIELDS[0], viewSection.__typename)
        // When the image is absent, let yields null, so writeObject receives null instead of a
        // marshaller.
        writer.writeObject(SpotlightData.ViewSection.RESPONSE_FIELDS[1], viewSection.primaryImage?.let { PrimaryImageMarshaller(it) })
        writer.writeObject(SpotlightData.ViewSection.RESPONSE_FIELDS[2], viewSection.brandLogoImage?.let { BrandLogoImageMarshaller(it) })
    }

}

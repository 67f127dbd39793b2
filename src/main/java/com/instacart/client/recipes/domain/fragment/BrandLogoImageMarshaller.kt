/*
 * Writes a SpotlightData.BrandLogoImage back through a ResponseWriter. Its __typename goes to the
 * first declared field, then the ImageModel fragment's own marshaller writes the image fields into
 * the same object.
 */
package com.instacart.client.recipes.domain.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class BrandLogoImageMarshaller (
    private val brandLogoImage: SpotlightData.BrandLogoImage
) : ResponseFieldMarshaller {

    override fun marshal(writer: ResponseWriter) {
        writer.writeString(SpotlightData.BrandLogoImage.RESPONSE_FIELDS[0], brandLogoImage.__typename)
        // The image fields are written through the shared ImageModel fragment
        writer.writeFragment(brandLogoImage.fragments.imageModel.marshaller())
    }

}

/*
 * Writes a SpotlightData.PrimaryImage back through a ResponseWriter. Its __typename goes to the
 * first declared field, then the ImageModel fragment's own marshaller writes the image fields into
 * the same object.
 */
package com.instacart.client.recipes.domain.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class PrimaryImageMarshaller (
    private val primaryImage: SpotlightData.PrimaryImage
) : ResponseFieldMarshaller {

    override fun marshal(writer: ResponseWriter) {
        writer.writeString(SpotlightData.PrimaryImage.RESPONSE_FIELDS[0], primaryImage.__typename)
        // The image fields are written through the shared ImageModel fragment
        writer.writeFragment(primaryImage.fragments.imageModel.marshaller())
    }

}

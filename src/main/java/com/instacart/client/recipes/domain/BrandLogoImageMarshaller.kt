/*
 * Serializes a brand logo image by writing its typename as a string field and then letting the
 * image model fragment write its own fields.
 */
package com.instacart.client.recipes.domain

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class BrandLogoImageMarshaller(
    private val image: RecipeDetailQuery.BrandLogoImage
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(RecipeDetailQuery.BrandLogoImage.RESPONSE_FIELDS[0], image.__typename)
        // The fragment's marshaller is passed to writeFragment, so the image's fields come from
        // ImageModel's marshaller and are not listed here.
        image.fragments.imageModel.marshaller().let(writer::writeFragment)
    }
}

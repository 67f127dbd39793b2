/*
 * Serializes the recipe's primary image by writing its typename and then delegating the image
 * fields to the ImageModel fragment's marshaller.
 */
package com.instacart.client.recipes.domain

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class PrimaryImageMarshaller(
    private val image: RecipeDetailQuery.PrimaryImage
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(RecipeDetailQuery.PrimaryImage.RESPONSE_FIELDS[0], image.__typename)
        // writeFragment receives the fragment's marshaller, so the fields it writes are defined by
        // ImageModel's marshaller and not by this class.
        image.fragments.imageModel.marshaller().let(writer::writeFragment)
    }
}

/*
 * Writes a purchased empty-state image: its typename under RESPONSE_FIELDS[0], then the shared
 * ImageModel fragment's fields inline through writeFragment, with no nested object wrapping them.
 */
package com.instacart.client.yourrecipes

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class PurchasedEmptyStateImageMarshaller(
    private val image: YourContentLayoutQuery.PurchasedEmptyStateImage
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(YourContentLayoutQuery.PurchasedEmptyStateImage.RESPONSE_FIELDS[0], image.__typename)
        writer.writeFragment(image.fragments.imageModel.marshaller())
    }
}

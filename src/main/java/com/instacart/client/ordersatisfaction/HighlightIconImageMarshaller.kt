/*
 * Writes a HighlightIconImage back into Apollo's response format. It writes only the typename
 * itself and leaves every image field to the ImageModel fragment.
 */
package com.instacart.client.ordersatisfaction

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class HighlightIconImageMarshaller(
    private val image: OrderSatisfactionHighlightsQuery.HighlightIconImage
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        val fields = OrderSatisfactionHighlightsQuery.HighlightIconImage.RESPONSE_FIELDS
        writer.writeString(fields[0], image.__typename)
        // The fragment's own marshaller writes the image fields into this same object, not under a
        // separate key, so this class never lists them.
        writer.writeFragment(image.fragments.imageModel.marshaller())
    }
}

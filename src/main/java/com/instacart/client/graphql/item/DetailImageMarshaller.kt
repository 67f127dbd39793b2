/*
 * Writes a DetailImage as its typename followed by the fields of its ImageModel fragment.
 */
package com.instacart.client.graphql.item

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.graphql.item.ItemDetailQuery.DetailImage

class DetailImageMarshaller(private val image: ItemDetailQuery.DetailImage) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(DetailImage.RESPONSE_FIELDS[0], image.__typename)
        // The image fields come from the fragment's own marshaller, and fragments is forced with
        // !!, so an image without fragments throws here.
        writer.writeFragment(image.fragments!!.imageModel.marshaller())
    }
}

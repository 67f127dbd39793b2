/*
 * Serializes an IconImage back into Apollo's response format by writing its __typename and then
 * handing the image fields to the ImageModel fragment's own marshaller.
 */
package com.instacart.client.categorysurface

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class IconImageMarshaller(private val image: CategorySurfaceLayoutQuery.IconImage) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        val fields = CategorySurfaceLayoutQuery.IconImage.RESPONSE_FIELDS
        writer.writeString(fields[0], image.__typename)

        val fragments = image.fragments
        // The fragment marshaller writes into this same writer, so its fields sit beside
        // __typename rather than under a key of their own.
        writer.writeFragment(fragments.imageModel.marshaller())
    }
}

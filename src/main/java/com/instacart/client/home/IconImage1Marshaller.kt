/*
 * Writes an IconImage1 back into a response. The type name goes under the first RESPONSE_FIELDS
 * entry, and the ImageModel fragment's fields are then written into the same object.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class IconImage1Marshaller(private val image: HomeLayoutQuery.IconImage1) : ResponseFieldMarshaller {

    override fun marshal(writer: ResponseWriter) {
        writer.writeString(HomeLayoutQuery.IconImage1.RESPONSE_FIELDS[0], image.__typename)
        writer.writeFragment(image.fragments.imageModel.marshaller())
    }
}

/*
 * Writes a MobileHeaderImage through a ResponseWriter: its __typename at index 0, then the
 * ImageModel fragment through that fragment's own marshaller.
 */
package com.instacart.client.graphql.collections.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class MobileHeaderImageMarshaller(private val image: Header.MobileHeaderImage) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.run {
            writeString(Header.MobileHeaderImage.RESPONSE_FIELDS[0], image.__typename)
            image.fragments.apply {
                // The fragment is written into the same object as __typename, which matches how
                // invoke reads it from the same reader.
                writeFragment(imageModel.marshaller())
            }
        }
    }
}

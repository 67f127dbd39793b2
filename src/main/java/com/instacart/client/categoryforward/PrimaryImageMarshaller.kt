/*
 * Writes a PrimaryImage by putting its typename at RESPONSE_FIELDS index 0, then writing its
 * ImageModel fragment through that fragment's own marshaller.
 */
package com.instacart.client.categoryforward

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class PrimaryImageMarshaller(
    private val image: CollectionHubQuery.PrimaryImage,
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(CollectionHubQuery.PrimaryImage.RESPONSE_FIELDS[0], image.__typename)
        // The fragment is written with writeFragment rather than writeObject, so it needs no
        // response field of its own.
        image.fragments.let { fragments: CollectionHubQuery.PrimaryImage.Fragments ->
            writer.writeFragment(fragments.imageModel.marshaller())
        }
    }
}

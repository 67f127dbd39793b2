/*
 * Serializes a TermImage by writing its typename as a field, followed by its ImageModel data as a
 * fragment.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

internal class TermImageMarshaller(private val image: RelatedSearchesQuery.TermImage): ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(RelatedSearchesQuery.TermImage.RESPONSE_FIELDS[0], image.__typename)
        // The fragment is written through ImageModel's own marshaller rather than as a named field
        // of this object.
        val fragment = image.fragments.imageModel.marshaller()
        writer.writeFragment(fragment)
    }
}

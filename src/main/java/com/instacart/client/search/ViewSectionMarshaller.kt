/*
 * Serializes a ViewSection by writing its typename, then its term image as a nested object through
 * TermImageMarshaller.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

internal class ViewSectionMarshaller(private val section: RelatedSearchesQuery.ViewSection): ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(RelatedSearchesQuery.ViewSection.RESPONSE_FIELDS[0], section.__typename)
        // Index 1 of ViewSection.RESPONSE_FIELDS must stay termImage, or the image would be
        // written under another field name.
        writer.writeObject(RelatedSearchesQuery.ViewSection.RESPONSE_FIELDS[1], TermImageMarshaller(section.termImage))
    }
}

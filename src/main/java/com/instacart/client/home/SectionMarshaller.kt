/*
 * Serializes a HomeLayoutQuery.Section into an Apollo ResponseWriter as three string fields:
 * typename, content and name. Each is keyed by the matching index of Section.RESPONSE_FIELDS.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class SectionMarshaller(
    val section: HomeLayoutQuery.Section,
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(HomeLayoutQuery.Section.RESPONSE_FIELDS[0], section.__typename)
        writer.writeString(HomeLayoutQuery.Section.RESPONSE_FIELDS[1], section.content)
        writer.writeString(HomeLayoutQuery.Section.RESPONSE_FIELDS[2], section.name)
    }
}

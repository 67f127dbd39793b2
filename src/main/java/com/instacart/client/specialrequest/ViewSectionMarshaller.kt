/*
 * Writes a ViewSection as its typename and errorString at indices 0 and 1; unlike ViewSection1,
 * this type's second field is an error string, not a label.
 */
package com.instacart.client.specialrequest

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewSectionMarshaller(
    val section: SpecialRequestLayoutQuery.ViewSection
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(SpecialRequestLayoutQuery.ViewSection.RESPONSE_FIELDS[0], section.__typename)
        writer.writeString(SpecialRequestLayoutQuery.ViewSection.RESPONSE_FIELDS[1], section.errorString)
    }
}

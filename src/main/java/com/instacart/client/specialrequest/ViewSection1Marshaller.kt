/*
 * Writes a ViewSection1 as its typename and label string. It is the counterpart of
 * ViewSection1Reader, which reads the same two indices and requires both values.
 */
package com.instacart.client.specialrequest

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewSection1Marshaller(
    val section: SpecialRequestLayoutQuery.ViewSection1
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(SpecialRequestLayoutQuery.ViewSection1.RESPONSE_FIELDS[0], section.__typename)
        writer.writeString(SpecialRequestLayoutQuery.ViewSection1.RESPONSE_FIELDS[1], section.labelString)
    }
}

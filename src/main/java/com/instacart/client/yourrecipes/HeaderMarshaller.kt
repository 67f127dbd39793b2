/*
 * Writes a Header object to a ResponseWriter as two string fields, its typename and its title,
 * keyed by RESPONSE_FIELDS positions 0 and 1.
 */
package com.instacart.client.yourrecipes

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class HeaderMarshaller(
    private val header: YourContentLayoutQuery.Header
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(YourContentLayoutQuery.Header.RESPONSE_FIELDS[0], header.__typename)
        writer.writeString(YourContentLayoutQuery.Header.RESPONSE_FIELDS[1], header.titleString)
    }
}

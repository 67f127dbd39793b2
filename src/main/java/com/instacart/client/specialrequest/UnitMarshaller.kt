/*
 * Writes the single Unit object of a special request as two strings: its typename at
 * RESPONSE_FIELDS index 0 and its title at index 1.
 */
package com.instacart.client.specialrequest

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class UnitMarshaller(
    val unit: SpecialRequestLayoutQuery.Unit
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(SpecialRequestLayoutQuery.Unit.RESPONSE_FIELDS[0], unit.__typename)
        writer.writeString(SpecialRequestLayoutQuery.Unit.RESPONSE_FIELDS[1], unit.titleString)
    }
}

/*
 * Writes a Unit1 in RESPONSE_FIELDS order: its typename, then its unit type, then its nested view
 * section through that section's own marshaller.
 */
package com.instacart.client.specialrequest

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class Unit1Marshaller(
    val unit: SpecialRequestLayoutQuery.Unit1
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(SpecialRequestLayoutQuery.Unit1.RESPONSE_FIELDS[0], unit.__typename)
        // type is held as an enum, so its rawValue string is written; this reverses the
        // safeValueOf conversion in Unit1Reader.
        writer.writeString(SpecialRequestLayoutQuery.Unit1.RESPONSE_FIELDS[1], unit.type.rawValue)
        writer.writeObject(SpecialRequestLayoutQuery.Unit1.RESPONSE_FIELDS[2], unit.viewSection.marshaller())
    }
}

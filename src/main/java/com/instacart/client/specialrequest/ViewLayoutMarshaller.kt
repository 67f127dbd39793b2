/*
 * Writes a ViewLayout as its typename followed by the nested special request. The nested object's
 * own marshaller() writes its fields, so each object marshals its own part of the tree.
 */
package com.instacart.client.specialrequest

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewLayoutMarshaller(
    val layout: SpecialRequestLayoutQuery.ViewLayout
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(SpecialRequestLayoutQuery.ViewLayout.RESPONSE_FIELDS[0], layout.__typename)
        writer.writeObject(SpecialRequestLayoutQuery.ViewLayout.RESPONSE_FIELDS[1], layout.specialRequest.marshaller())
    }
}

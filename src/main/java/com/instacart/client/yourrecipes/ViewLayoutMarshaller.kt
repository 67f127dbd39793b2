/*
 * Writes a ViewLayout: first its typename, then the yourContent value as a nested object under
 * RESPONSE_FIELDS[1], with that object's contents produced by the yourContent marshaller.
 */
package com.instacart.client.yourrecipes

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewLayoutMarshaller(
    private val layout: YourContentLayoutQuery.ViewLayout
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(YourContentLayoutQuery.ViewLayout.RESPONSE_FIELDS[0], layout.__typename)
        writer.writeObject(YourContentLayoutQuery.ViewLayout.RESPONSE_FIELDS[1], layout.yourContent.marshaller())
    }
}

/*
 * Writes a YourContent back out through a ResponseWriter: first its __typename as a string, then
 * its card, content, filters and header objects, each wrapped in its own marshaller.
 */
package com.instacart.client.yourrecipes

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.yourrecipes.YourContentLayoutQuery.YourContent

/* Provides a ResponseFieldMarshaller to write YourContentLayoutQuery.YourContent out to an underlying writer */
class YourContentMarshaller(
    private val yourContent: YourContent
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(YourContent.RESPONSE_FIELDS[0], yourContent.__typename)
    // When a property is null, let yields null, so writeObject receives null instead of a
    // marshaller and no nested marshaller is built.
    writer.writeObject(YourContent.RESPONSE_FIELDS[1], yourContent.card?.let { CardMarshaller(it) })
    writer.writeObject(YourContent.RESPONSE_FIELDS[2], yourContent.content?.let { ContentMarshaller(it) })
    writer.writeObject(YourContent.RESPONSE_FIELDS[3], yourContent.filters?.let { FiltersMarshaller(it) })
    writer.writeObject(YourContent.RESPONSE_FIELDS[4], yourContent.header?.let { HeaderMarshaller(it) })
  }
}

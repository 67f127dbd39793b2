/*
 * Writes a ViewLayout into a ResponseWriter, putting its __typename at field index 0 and
 * orderSatisfaction at index 1 through that object's own marshaller.
 */
package com.instacart.client.replacements

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewLayoutMarshaller(
  private val fragment: ReplacementsQuery.ViewLayout
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(ReplacementsQuery.ViewLayout.RESPONSE_FIELDS[0], fragment.__typename)
    writer.writeObject(ReplacementsQuery.ViewLayout.RESPONSE_FIELDS[1], fragment.orderSatisfaction.marshaller())
  }
}

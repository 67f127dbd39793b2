/*
 * Writes a ReplacementsQuery.ReplacementRating1 to a ResponseWriter as its __typename, followed by
 * a nested view section written by that object's own marshaller.
 */
package com.instacart.client.replacements

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ReplacementRating1Marshaller(val rating: ReplacementsQuery.ReplacementRating1): ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) = writer.run {
    writeString(ReplacementsQuery.ReplacementRating1.RESPONSE_FIELDS[0], rating.__typename)
    writeObject(ReplacementsQuery.ReplacementRating1.RESPONSE_FIELDS[1], rating.viewSection.marshaller())
  }
}

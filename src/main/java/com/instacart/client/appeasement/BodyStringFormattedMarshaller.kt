/*
 * Writes a BodyStringFormatted back through an Apollo ResponseWriter: first its __typename at
 * RESPONSE_FIELDS[0], then each section as an object produced by that section's own marshaller.
 */
package com.instacart.client.appeasement

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

internal class BodyStringFormattedMarshaller(private val bodyStringFormatted: AppeasementQuery.BodyStringFormatted) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(AppeasementQuery.BodyStringFormatted.RESPONSE_FIELDS[0], bodyStringFormatted.__typename)
    // The safe calls skip iteration when the list is null and pass a null marshaller for a null
    // entry.
    writer.writeList(AppeasementQuery.BodyStringFormatted.RESPONSE_FIELDS[1], bodyStringFormatted.sections) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
    }
  }
}

/*
 * Writes a ViewSection back into a response.
 */
package com.instacart.client.replacementschoice

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ReplacementChoicesForOrderItemQueryViewSectionMarshaller(
    private val viewSection: ReplacementChoicesForOrderItemQuery.ViewSection
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    // Index 0 holds __typename and index 1 holds headerTitleString; these indices must match the
    // order of ViewSection.RESPONSE_FIELDS.
    writer.writeString(ReplacementChoicesForOrderItemQuery.ViewSection.RESPONSE_FIELDS[0], viewSection.__typename)
    writer.writeString(ReplacementChoicesForOrderItemQuery.ViewSection.RESPONSE_FIELDS[1], viewSection.headerTitleString)
  }
}

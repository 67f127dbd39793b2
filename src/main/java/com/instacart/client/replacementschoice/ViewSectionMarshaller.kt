/*
 * Writes a section's type name and four header and toggle strings, one writeString call per field,
 * in RESPONSE_FIELDS index order.
 */
package com.instacart.client.replacementschoice

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.replacementschoice.GoldilocksReplacementsQuery.ViewSection

// Writes a ViewSection object to a response.
class ViewSectionMarshaller(
  private val section: ViewSection
): ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(ViewSection.RESPONSE_FIELDS[0], section.__typename)
    // Subtitle comes before title for both header and toggle; each value must stay paired with the
    // index of its own field in ViewSection.RESPONSE_FIELDS.
    writer.writeString(ViewSection.RESPONSE_FIELDS[1], section.headerSubtitleString)
    writer.writeString(ViewSection.RESPONSE_FIELDS[2], section.headerTitleString)
    writer.writeString(ViewSection.RESPONSE_FIELDS[3], section.toggleSubtitleString)
    writer.writeString(ViewSection.RESPONSE_FIELDS[4], section.toggleTitleString)
  }
}

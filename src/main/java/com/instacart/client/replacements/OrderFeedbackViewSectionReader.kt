/*
 * Builds a ReplacementsQuery.ViewSection from a ResponseReader by reading the strings in its first
 * two RESPONSE_FIELDS slots.
 */
package com.instacart.client.replacements

import com.apollographql.apollo.api.internal.ResponseReader

internal object OrderFeedbackViewSectionReader: (ResponseReader) -> ReplacementsQuery.ViewSection {
  override fun invoke(reader: ResponseReader): ReplacementsQuery.ViewSection = reader.run {
    // Both reads are forced with !!, so a null value throws NullPointerException.
    ReplacementsQuery.ViewSection(
        readString(ReplacementsQuery.ViewSection.RESPONSE_FIELDS[0])!!,
        readString(ReplacementsQuery.ViewSection.RESPONSE_FIELDS[1])!!
    )
  }
}

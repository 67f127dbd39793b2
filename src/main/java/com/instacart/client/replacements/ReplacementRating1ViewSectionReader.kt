/*
 * Reads a ReplacementsQuery.ViewSection1 from a ResponseReader using ViewSection1's own
 * RESPONSE_FIELDS, not those of ViewSection.
 */
package com.instacart.client.replacements

import com.apollographql.apollo.api.internal.ResponseReader

internal object ReplacementRating1ViewSectionReader: (ResponseReader) -> ReplacementsQuery.ViewSection1 {
  override fun invoke(reader: ResponseReader): ReplacementsQuery.ViewSection1 = reader.run {
    // Both strings are required, and !! throws on null.
    ReplacementsQuery.ViewSection1(
        readString(ReplacementsQuery.ViewSection1.RESPONSE_FIELDS[0])!!,
        readString(ReplacementsQuery.ViewSection1.RESPONSE_FIELDS[1])!!
    )
  }
}

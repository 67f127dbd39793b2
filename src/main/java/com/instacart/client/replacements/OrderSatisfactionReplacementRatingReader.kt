/*
 * Builds a ReplacementsQuery.ReplacementRating from a ResponseReader by reading ten strings from
 * RESPONSE_FIELDS slots 0 through 9 and passing them to the constructor by position.
 */
package com.instacart.client.replacements

import com.apollographql.apollo.api.internal.ResponseReader

internal object OrderSatisfactionReplacementRatingReader: (ResponseReader) -> ReplacementsQuery.ReplacementRating {
  override fun invoke(reader: ResponseReader): ReplacementsQuery.ReplacementRating = reader.run {
    // Slots 0 to 5 are forced with !! and throw when null, while slots 6 to 9 stay nullable. Every
    // argument is a String, so a change in argument order would still compile and would assign
    // values to the wrong properties.
    ReplacementsQuery.ReplacementRating(
        readString(ReplacementsQuery.ReplacementRating.RESPONSE_FIELDS[0])!!,
        readString(ReplacementsQuery.ReplacementRating.RESPONSE_FIELDS[1])!!,
        readString(ReplacementsQuery.ReplacementRating.RESPONSE_FIELDS[2])!!,
        readString(ReplacementsQuery.ReplacementRating.RESPONSE_FIELDS[3])!!,
        readString(ReplacementsQuery.ReplacementRating.RESPONSE_FIELDS[4])!!,
        readString(ReplacementsQuery.ReplacementRating.RESPONSE_FIELDS[5])!!,
        readString(ReplacementsQuery.ReplacementRating.RESPONSE_FIELDS[6]),
        readString(ReplacementsQuery.ReplacementRating.RESPONSE_FIELDS[7]),
        readString(ReplacementsQuery.ReplacementRating.RESPONSE_FIELDS[8]),
        readString(ReplacementsQuery.ReplacementRating.RESPONSE_FIELDS[9])
    )
  }
}

/*
 * Reads a ReplacementsQuery.Actions from a ResponseReader as two strings taken from
 * RESPONSE_FIELDS slots 0 and 1.
 */
package com.instacart.client.replacements

import com.apollographql.apollo.api.internal.ResponseReader

internal object OrderSatisfactionActionsReader: (ResponseReader) -> ReplacementsQuery.Actions {
  override fun invoke(reader: ResponseReader): ReplacementsQuery.Actions = reader.run {
    // Only the first string is forced with !!, and the second may stay null.
    ReplacementsQuery.Actions(
        readString(ReplacementsQuery.Actions.RESPONSE_FIELDS[0])!!,
        readString(ReplacementsQuery.Actions.RESPONSE_FIELDS[1])
    )
  }
}

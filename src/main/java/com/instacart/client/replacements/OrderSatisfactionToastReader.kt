/*
 * Reads a ReplacementsQuery.Toast from a ResponseReader as two strings from RESPONSE_FIELDS slots
 * 0 and 1, and !! throws if either one is null.
 */
package com.instacart.client.replacements

import com.apollographql.apollo.api.internal.ResponseReader

internal object OrderSatisfactionToastReader: (ResponseReader) -> ReplacementsQuery.Toast {
  override fun invoke(reader: ResponseReader): ReplacementsQuery.Toast = reader.run {
    ReplacementsQuery.Toast(
        readString(ReplacementsQuery.Toast.RESPONSE_FIELDS[0])!!,
        readString(ReplacementsQuery.Toast.RESPONSE_FIELDS[1])!!
    )
  }
}

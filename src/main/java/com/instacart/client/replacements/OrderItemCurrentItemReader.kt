package com.instacart.client.replacements

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads this object with the query model's own parser (its companion invoke), which follows
 * RESPONSE_FIELDS.
 */
internal object OrderItemCurrentItemReader: (ResponseReader) -> ReplacementsQuery.CurrentItem {
  override fun invoke(reader: ResponseReader): ReplacementsQuery.CurrentItem = ReplacementsQuery.CurrentItem(reader)
}

package com.instacart.client.replacements

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads this object with the query model's own parser (its companion invoke), which follows
 * RESPONSE_FIELDS.
 */
internal object OrderItemItemReader: (ResponseReader) -> ReplacementsQuery.Item {
  override fun invoke(reader: ResponseReader): ReplacementsQuery.Item = ReplacementsQuery.Item(reader)
}

package com.instacart.client.order.changes

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads this object with the query model's own parser (its companion invoke), which follows
 * RESPONSE_FIELDS.
 */
internal object ActionsReader: (ResponseReader) -> OrderChangesQuery.Actions {
  override fun invoke(reader: ResponseReader): OrderChangesQuery.Actions = OrderChangesQuery.Actions(reader)
}

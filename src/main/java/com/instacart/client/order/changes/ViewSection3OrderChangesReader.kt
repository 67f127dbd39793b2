package com.instacart.client.order.changes

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads this object with the query model's own parser (its companion invoke), which follows
 * RESPONSE_FIELDS.
 */
internal object ViewSection3OrderChangesReader : Function1<ResponseReader, OrderChangesQuery.OrderChanges1> {
  override fun invoke(reader: ResponseReader): OrderChangesQuery.OrderChanges1 = OrderChangesQuery.OrderChanges1(reader)
}

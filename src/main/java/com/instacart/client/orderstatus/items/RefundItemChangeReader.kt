/*
 * Reads a refund's ItemChange fragment by passing the reader straight to ItemChange's constructor.
 */
package com.instacart.client.orderstatus.items

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.orderstatus.items.fragment.ItemChange

internal object RefundItemChangeReader : Function1<ResponseReader, ItemChange> {
  override fun invoke(reader: ResponseReader) : ItemChange = ItemChange(reader)
}

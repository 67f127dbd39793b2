/*
 * Builds a DeliveryItemsQuery.Refund from its __typename and an ItemChange fragment read by
 * RefundItemChangeReader, wrapping the fragment in Refund.Fragments.
 */
package com.instacart.client.orderstatus.items

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.orderstatus.items.fragment.ItemChange

internal object RefundReader : Function1<ResponseReader, DeliveryItemsQuery.Refund> {
  override fun invoke(reader: ResponseReader): DeliveryItemsQuery.Refund {
    val __typename = reader.readString(DeliveryItemsQuery.Refund.RESPONSE_FIELDS[0])!!
    // The fragment's field comes from Refund.Fragments.RESPONSE_FIELDS rather than Refund's own
    // list, and !! makes a missing fragment throw.
    val itemChange = reader.readFragment<ItemChange>(DeliveryItemsQuery.Refund.Fragments.RESPONSE_FIELDS[0], RefundItemChangeReader)!!
    val fragments = DeliveryItemsQuery.Refund.Fragments(itemChange)
    return DeliveryItemsQuery.Refund(
        __typename = __typename,
        fragments = fragments
    )
  }
}

package com.instacart.client.orderstatus.items

import com.apollographql.apollo.api.internal.ResponseReader

object OrderItemCurrentItemReader : Function1<ResponseReader, DeliveryItemsQuery.CurrentItem> {
    override fun invoke(reader: ResponseReader): DeliveryItemsQuery.CurrentItem {
        val __typename = reader.readString(DeliveryItemsQuery.CurrentItem.RESPONSE_FIELDS[0])!!
        // The item body comes from a fragment; the !! makes a missing fragment throw instead of
        // leaving fragments.orderItem null.
        val orderItem = reader.readFragment(DeliveryItemsQuery.CurrentItem.Fragments.RESPONSE_FIELDS[0]) { reader -> with(
            CurrentItemFragmentOrderItemReader) { 
            invoke(reader) }
        }!!
        	return DeliveryItemsQuery.CurrentItem(
        		__typename = __typename,
        fragments = DeliveryItemsQuery.CurrentItem.Fragments(
					orderItem = orderItem
        		)
	)
        }
}

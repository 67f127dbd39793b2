package com.instacart.client.orderstatus.items

import com.apollographql.apollo.api.internal.ResponseReader

object OrderItemItemReader : Function1<ResponseReader, DeliveryItemsQuery.Item> {
    override fun invoke(reader: ResponseReader): DeliveryItemsQuery.Item {
        val __typename = reader.readString(DeliveryItemsQuery.Item.RESPONSE_FIELDS[0])!!
        // The fragment is read with ItemFragmentOrderItemReader and is required; a null result
        // fails at the !!.
        val orderItem = reader.readFragment(DeliveryItemsQuery.Item.Fragments.RESPONSE_FIELDS[0]) { reader -> with(
            ItemFragmentOrderItemReader) { 
            invoke(reader) }
        }!!
        	return DeliveryItemsQuery.Item(
        		__typename = __typename,
        fragments = DeliveryItemsQuery.Item.Fragments(
					orderItem = orderItem
        		)
	)
        }
}

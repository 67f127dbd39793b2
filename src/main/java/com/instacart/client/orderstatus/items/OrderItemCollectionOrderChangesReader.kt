package com.instacart.client.orderstatus.items

import com.apollographql.apollo.api.internal.ResponseReader

object OrderItemCollectionOrderChangesReader : Function1<ResponseReader, DeliveryItemsQuery.OrderChanges> {
    override fun invoke(reader: ResponseReader): DeliveryItemsQuery.OrderChanges {
        val __typename = reader.readString(DeliveryItemsQuery.OrderChanges.RESPONSE_FIELDS[0])!!
        	// Every list is required and so is each element: a null list or a null entry throws at
        	// the !!, though an empty list is accepted.
        	return DeliveryItemsQuery.OrderChanges(
        		__typename = __typename,
        adjustment = reader.readList<String>(DeliveryItemsQuery.OrderChanges.RESPONSE_FIELDS[1]) { reader -> 
                reader.readString()!!
                }!!.map { it!! },
        refund = reader.readList<DeliveryItemsQuery.Refund>(DeliveryItemsQuery.OrderChanges.RESPONSE_FIELDS[2]) { reader -> 
                with(OrderChangesRefundReader) {
                    invoke(reader) }
                }!!.map { it!! },
        replacement = reader.readList<DeliveryItemsQuery.Replacement>(DeliveryItemsQuery.OrderChanges.RESPONSE_FIELDS[3]) { reader -> 
                with(OrderChangesReplacementReader) {
                    invoke(reader) }
                }!!.map { it!! },
        shopped = reader.readList<String>(DeliveryItemsQuery.OrderChanges.RESPONSE_FIELDS[4]) { reader -> 
                reader.readString()!!
                }!!.map { it!! },
        unshopped = reader.readList<String>(DeliveryItemsQuery.OrderChanges.RESPONSE_FIELDS[5]) { reader -> 
                reader.readString()!!
                }!!.map { it!! }
        	)
        }
}

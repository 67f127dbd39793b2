package com.instacart.client.orderstatus.items

import com.apollographql.apollo.api.internal.ResponseReader

object OrderItemCollectionViewSectionReader : Function1<ResponseReader, DeliveryItemsQuery.ViewSection> {
    override fun invoke(reader: ResponseReader): DeliveryItemsQuery.ViewSection {
        val __typename = reader.readString(DeliveryItemsQuery.ViewSection.RESPONSE_FIELDS[0])!!
        	return DeliveryItemsQuery.ViewSection(
        		__typename = __typename,
        backgroundColor = reader.readString(DeliveryItemsQuery.ViewSection.RESPONSE_FIELDS[1])!!
        	)
        }
}

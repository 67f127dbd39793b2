package com.instacart.client.orderstatus.items

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.apollo.ICGraphQLMapWrapper

object OrderDeliveryViewSectionReader : Function1<ResponseReader, DeliveryItemsQuery.ViewSection1> {
    override fun invoke(reader: ResponseReader): DeliveryItemsQuery.ViewSection1 {
        // Only __typename and text are forced non-null; the colours and both URLs stay nullable,
        // so an absent value comes through as null.
        val __typename = reader.readString(DeliveryItemsQuery.ViewSection1.RESPONSE_FIELDS[0])!!
        	// Field indexes 0 to 5 must match the RESPONSE_FIELDS order, since each read is looked
        	// up by its position in that array.
        	return DeliveryItemsQuery.ViewSection1(
        		__typename = __typename,
        backgroundColor = reader.readString(DeliveryItemsQuery.ViewSection1.RESPONSE_FIELDS[1]),
        fontColor = reader.readString(DeliveryItemsQuery.ViewSection1.RESPONSE_FIELDS[2]),
        trackingUrl = reader.readString(DeliveryItemsQuery.ViewSection1.RESPONSE_FIELDS[3]),
        imageUrl = reader.readString(DeliveryItemsQuery.ViewSection1.RESPONSE_FIELDS[4]),
        text = reader.readCustomType<ICGraphQLMapWrapper>(DeliveryItemsQuery.ViewSection1.RESPONSE_FIELDS[5] as ResponseField.CustomTypeField)!!
        	)
        }
}

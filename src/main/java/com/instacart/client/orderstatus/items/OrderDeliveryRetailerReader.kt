/*
 * Builds a DeliveryItemsQuery.Retailer from entries 0 and 1 of its RESPONSE_FIELDS. Both values
 * are asserted non-null with !!, so a missing __typename or name throws NullPointerException.
 */
package com.instacart.client.orderstatus.items

import com.apollographql.apollo.api.internal.ResponseReader

object OrderDeliveryRetailerReader : Function1<ResponseReader, DeliveryItemsQuery.Retailer> {
    override fun invoke(reader: ResponseReader): DeliveryItemsQuery.Retailer {
        val __typename = reader.readString(DeliveryItemsQuery.Retailer.RESPONSE_FIELDS[0])!!
        val name = reader.readString(DeliveryItemsQuery.Retailer.RESPONSE_FIELDS[1])!!
        	return DeliveryItemsQuery.Retailer(
        		__typename = __typename,
        name = name
        	)
        }
}

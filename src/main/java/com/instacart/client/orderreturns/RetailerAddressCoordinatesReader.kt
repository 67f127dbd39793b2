/*
 * Builds a retailer address's Coordinates1 value by passing the reader unchanged to the
 * Coordinates1 constructor.
 */
package com.instacart.client.orderreturns

import com.apollographql.apollo.api.internal.ResponseReader

internal object RetailerAddressCoordinatesReader : (ResponseReader) -> GetOrderDeliveryByIdQuery.Coordinates1 {
    override fun invoke(reader: ResponseReader): GetOrderDeliveryByIdQuery.Coordinates1 {
        return GetOrderDeliveryByIdQuery.Coordinates1(
            reader = reader
        )
    }
}

/*
 * Builds the query's OrderDelivery from a ResponseReader by reading seven fields in
 * RESPONSE_FIELDS order. It hands each nested object or list to its own reader: RetailerReader,
 * ClosestRetailerAddressReader, RetailerAddressReader and OrderItemsListReader.
 */
package com.instacart.client.orderreturns

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

internal object OrderDeliveryReader : Function1<ResponseReader, GetOrderDeliveryByIdQuery.OrderDelivery> {
  /**
   * The id entry at RESPONSE_FIELDS[1] is cast to CustomTypeField, and that cast throws
   * ClassCastException for any other field kind. For orderItems, readList yields nullable entries,
   * and the map with it!! throws on a single null item as well as on a null list, so a list
   * holding one null among three items fails as a whole.
   */
  override operator fun invoke(reader: ResponseReader): GetOrderDeliveryByIdQuery.OrderDelivery {
    // Only receiptUrl and closestRetailerAddress may be null; every other field uses !! and throws
    // when absent.
    return GetOrderDeliveryByIdQuery.OrderDelivery(
        __typename = reader.readString(GetOrderDeliveryByIdQuery.OrderDelivery.RESPONSE_FIELDS[0])!!,
        id = reader.readCustomType<String>(GetOrderDeliveryByIdQuery.OrderDelivery.RESPONSE_FIELDS[1]
            as ResponseField.CustomTypeField)!!,
        receiptUrl = reader.readString(GetOrderDeliveryByIdQuery.OrderDelivery.RESPONSE_FIELDS[2]),
        retailer = reader.readObject<GetOrderDeliveryByIdQuery.Retailer>(GetOrderDeliveryByIdQuery.OrderDelivery.RESPONSE_FIELDS[3],
            RetailerReader)!!,
        closestRetailerAddress =
            reader.readObject<GetOrderDeliveryByIdQuery.ClosestRetailerAddress>(GetOrderDeliveryByIdQuery.OrderDelivery.RESPONSE_FIELDS[4],
            ClosestRetailerAddressReader),
        retailerAddress =
            reader.readObject<GetOrderDeliveryByIdQuery.RetailerAddress>(GetOrderDeliveryByIdQuery.OrderDelivery.RESPONSE_FIELDS[5],
            RetailerAddressReader)!!,
        orderItems =
            reader.readList<GetOrderDeliveryByIdQuery.OrderItem>(GetOrderDeliveryByIdQuery.OrderDelivery.RESPONSE_FIELDS[6],
            OrderItemsListReader)!!.map { it!! }
      )
  }
}

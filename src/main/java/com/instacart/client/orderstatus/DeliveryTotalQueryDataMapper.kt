/*
 * Turns a delivery totals query response into its data by reading two required objects, the view
 * layout and the order delivery; a missing one makes the !! throw.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DeliveryTotalQueryDataMapper : ResponseFieldMapper<DeliveryTotalQuery.Data> {
  override fun map(responseReader: ResponseReader): DeliveryTotalQuery.Data = DeliveryTotalQuery.Data(
    viewLayout = responseReader.readObject<DeliveryTotalQuery.ViewLayout>(DeliveryTotalQuery.Data.RESPONSE_FIELDS[0]) { DeliveryTotalQuery.ViewLayout(it) }!!,
    orderDelivery = responseReader.readObject<DeliveryTotalQuery.OrderDelivery>(DeliveryTotalQuery.Data.RESPONSE_FIELDS[1]) { DeliveryTotalQuery.OrderDelivery(it) }!!
  )
}

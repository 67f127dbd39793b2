/*
 * Builds the query's top-level Data by reading its one orderDelivery object field through
 * OrderDeliveryReader.
 */
package com.instacart.client.orderstatus.items

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataResponseFieldMapper : ResponseFieldMapper<DeliveryItemsQuery.Data> {

  /**
   * The !! throws if orderDelivery reads as null, so Data never holds a missing delivery.
   */
  override fun map(responseReader: ResponseReader): DeliveryItemsQuery.Data = DeliveryItemsQuery.Data(orderDelivery = responseReader.readObject<DeliveryItemsQuery.OrderDelivery>(DeliveryItemsQuery.Data.RESPONSE_FIELDS[0], OrderDeliveryReader)!!)
}

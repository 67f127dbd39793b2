/*
 * Builds a DeliveryQuery.Retailer from an Apollo ResponseReader out of two required strings and a
 * required custom scalar read as String.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

object OrderDeliveryRetailerReader : Function1<ResponseReader, DeliveryQuery.Retailer> {
  override fun invoke(reader: ResponseReader): DeliveryQuery.Retailer {
    return reader.run {
      // Every field here is required, so a null value at any of the three indices throws.
      DeliveryQuery.Retailer(
          readString(DeliveryQuery.Retailer.RESPONSE_FIELDS.get(0))!!,
          readString(DeliveryQuery.Retailer.RESPONSE_FIELDS.get(1))!!,
          readCustomType<kotlin.String>(DeliveryQuery.Retailer.RESPONSE_FIELDS.get(2) as ResponseField.CustomTypeField)!!
      )
    }
  }
}

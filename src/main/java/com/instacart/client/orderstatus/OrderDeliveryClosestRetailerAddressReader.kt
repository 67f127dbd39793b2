/*
 * Builds a DeliveryQuery.ClosestRetailerAddress from an Apollo ResponseReader out of a typename,
 * an optional string and a required custom scalar read as String.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

object OrderDeliveryClosestRetailerAddressReader : Function1<ResponseReader, DeliveryQuery.ClosestRetailerAddress> {
  override fun invoke(reader: ResponseReader): DeliveryQuery.ClosestRetailerAddress {
    return reader.run {
      // Index 2 is cast to CustomTypeField because readCustomType accepts only that subtype, and
      // the cast fails if the field is declared differently.
      DeliveryQuery.ClosestRetailerAddress(
          readString(DeliveryQuery.ClosestRetailerAddress.RESPONSE_FIELDS.get(0))!!,
          readString(DeliveryQuery.ClosestRetailerAddress.RESPONSE_FIELDS.get(1)),
          readCustomType<kotlin.String>(DeliveryQuery.ClosestRetailerAddress.RESPONSE_FIELDS.get(2) as ResponseField.CustomTypeField)!!
      )
    }
  }
}

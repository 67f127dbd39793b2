/*
 * Builds a DeliveryQuery.ShopperDetails from an Apollo ResponseReader out of a required typename,
 * a required boolean and two optional profile objects.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseReader

object OrderDeliveryShopperDetailsReader : Function1<ResponseReader, DeliveryQuery.ShopperDetails> {
  override fun invoke(reader: ResponseReader): DeliveryQuery.ShopperDetails {
    return reader.run {
      // DriverProfile and PickerProfile are built only when their objects are present, and
      // otherwise stay null.
      DeliveryQuery.ShopperDetails(
          readString(DeliveryQuery.ShopperDetails.RESPONSE_FIELDS.get(0))!!,
          readBoolean(DeliveryQuery.ShopperDetails.RESPONSE_FIELDS.get(1))!!,
          readObject(DeliveryQuery.ShopperDetails.RESPONSE_FIELDS.get(2), { DeliveryQuery.DriverProfile(it) }),
          readObject(DeliveryQuery.ShopperDetails.RESPONSE_FIELDS.get(3), { DeliveryQuery.PickerProfile(it) })
      )
    }
  }
}

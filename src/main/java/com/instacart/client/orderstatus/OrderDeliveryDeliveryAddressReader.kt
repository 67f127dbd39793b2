/*
 * Builds a DeliveryQuery.DeliveryAddress from an Apollo ResponseReader, combining coordinates, an
 * optional string and a view section parsed by DeliveryAddressViewSectionReader.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseReader

object OrderDeliveryDeliveryAddressReader : Function1<ResponseReader, DeliveryQuery.DeliveryAddress> {
  override fun invoke(reader: ResponseReader): DeliveryQuery.DeliveryAddress {
    return reader.run {
      // Coordinates and index 2 may be null, while the typename and the view section throw when
      // absent.
      DeliveryQuery.DeliveryAddress(
          readString(DeliveryQuery.DeliveryAddress.RESPONSE_FIELDS.get(0))!!,
          readObject(DeliveryQuery.DeliveryAddress.RESPONSE_FIELDS.get(1), { DeliveryQuery.DeliveryAddressCoordinates(it) }),
          readString(DeliveryQuery.DeliveryAddress.RESPONSE_FIELDS.get(2)),
          readObject(DeliveryQuery.DeliveryAddress.RESPONSE_FIELDS.get(3), DeliveryAddressViewSectionReader)!!
      )
    }
  }
}

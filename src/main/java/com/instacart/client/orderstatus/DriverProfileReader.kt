/*
 * Builds a DeliveryQuery.DriverProfile from a ResponseReader by reading the type name and a nested
 * ViewSection4, each by its position in DriverProfile.RESPONSE_FIELDS.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseReader

internal object DriverProfileReader : Function1<ResponseReader, DeliveryQuery.DriverProfile> {
  override operator fun invoke(reader: ResponseReader): DeliveryQuery.DriverProfile = DeliveryQuery.DriverProfile(
    __typename = reader.readString(DeliveryQuery.DriverProfile.RESPONSE_FIELDS[0])!!,
    viewSection = reader.readObject<DeliveryQuery.ViewSection4>(DeliveryQuery.DriverProfile.RESPONSE_FIELDS[1]) { reader ->
      DeliveryQuery.ViewSection4(reader)
    }!!
  )
}

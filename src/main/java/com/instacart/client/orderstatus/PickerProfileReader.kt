/*
 * Builds a DeliveryQuery.PickerProfile from a ResponseReader by reading the type name and a nested
 * ViewSection5, which ViewSection5Reader parses.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseReader

internal object PickerProfileReader : Function1<ResponseReader, DeliveryQuery.PickerProfile> {
  override operator fun invoke(reader: ResponseReader): DeliveryQuery.PickerProfile = DeliveryQuery.PickerProfile(
    __typename = reader.readString(DeliveryQuery.PickerProfile.RESPONSE_FIELDS[0])!!,
    viewSection = reader.readObject<DeliveryQuery.ViewSection5>(DeliveryQuery.PickerProfile.RESPONSE_FIELDS[1]) { reader ->
      ViewSection5Reader(reader)
    }!!
  )
}

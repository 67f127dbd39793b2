/*
 * Turns one General object from an Apollo response into a DeliveryQuery.General, reading each
 * value by its position in General.RESPONSE_FIELDS.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseReader

internal object GeneralReader : Function1<ResponseReader, DeliveryQuery.General> {
  public override operator fun invoke(reader: ResponseReader): DeliveryQuery.General {
    val __responseFields = DeliveryQuery.General.RESPONSE_FIELDS
    // The first string must be present, because !! throws if it is null; the second may be null
    // and is passed on as it is.
    return DeliveryQuery.General(
        reader.readString(__responseFields[0])!!,
        reader.readString(__responseFields[1])
    )
  }
}

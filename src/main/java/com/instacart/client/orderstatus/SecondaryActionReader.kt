/*
 * Builds one DeliveryQuery.SecondaryAction from an Apollo ResponseReader, reading six strings in
 * the order set by SecondaryAction.RESPONSE_FIELDS.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseReader

internal object SecondaryActionReader : Function1<ResponseReader, DeliveryQuery.SecondaryAction> {
  public override operator fun invoke(reader: ResponseReader): DeliveryQuery.SecondaryAction {
    val __responseFields = DeliveryQuery.SecondaryAction.RESPONSE_FIELDS
    // The first five values must be present, because !! throws on null; only the sixth, at index
    // five, may be null.
    return DeliveryQuery.SecondaryAction(
        reader.readString(__responseFields[0])!!,
        reader.readString(__responseFields[1])!!,
        reader.readString(__responseFields[2])!!,
        reader.readString(__responseFields[3])!!,
        reader.readString(__responseFields[4])!!,
        reader.readString(__responseFields[5])
    )
  }
}

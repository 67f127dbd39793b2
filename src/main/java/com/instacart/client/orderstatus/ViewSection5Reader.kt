/*
 * Builds a DeliveryQuery.ViewSection5 from an Apollo ResponseReader: one required string, then a
 * nested MapIconImage1 object.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseReader

internal object ViewSection5Reader : Function1<ResponseReader, DeliveryQuery.ViewSection5> {
  public override operator fun invoke(reader: ResponseReader): DeliveryQuery.ViewSection5 {
    val __responseFields = DeliveryQuery.ViewSection5.RESPONSE_FIELDS
    // The nested object is read through a second reader, which is passed to the MapIconImage1
    // constructor; the string at index zero must not be null.
    return DeliveryQuery.ViewSection5(
        reader.readString(__responseFields[0])!!,
        reader.readObject<DeliveryQuery.MapIconImage1>(__responseFields[1]) { mapIconImageReader ->
          DeliveryQuery.MapIconImage1(mapIconImageReader)
        }
    )
  }
}

/*
 * Parses a DeliveryQuery.ViewSection3 from a ResponseReader by reading a required type name and
 * then a second string.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseReader

internal object ViewSection3Reader : Function1<ResponseReader, DeliveryQuery.ViewSection3> {
  override operator fun invoke(reader: ResponseReader): DeliveryQuery.ViewSection3 = DeliveryQuery.ViewSection3(
    __typename = reader.readString(DeliveryQuery.ViewSection3.RESPONSE_FIELDS[0])!!,
    reader.readString(DeliveryQuery.ViewSection3.RESPONSE_FIELDS[1])
  )
}

/*
 * Builds a ViewSection4 from a response reader by reading the type name and then the map icon
 * image object, in RESPONSE_FIELDS order.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseReader

internal object DriverProfileViewSectionReader : Function1<ResponseReader, DeliveryQuery.ViewSection4> {
  override fun invoke(reader: ResponseReader): DeliveryQuery.ViewSection4 {
    val fields = DeliveryQuery.ViewSection4.RESPONSE_FIELDS
    // A missing type name throws here, because !! rejects null.
    val __typename = reader.readString(fields[0])!!
    // readObject gives the MapIconImage constructor a nested reader, and its result may be null.
    val mapIconImage = fields[1].let { reader.readObject<DeliveryQuery.MapIconImage>(it) { r -> DeliveryQuery.MapIconImage(r) } }
    return DeliveryQuery.ViewSection4(
      __typename = __typename,
      mapIconImage = mapIconImage
    )
  }
}

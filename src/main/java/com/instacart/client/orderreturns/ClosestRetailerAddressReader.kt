/*
 * Builds a ClosestRetailerAddress from an Apollo ResponseReader by reading the typename, then
 * handing the coordinates and view section sub-objects to their own readers.
 */
package com.instacart.client.orderreturns

import com.apollographql.apollo.api.internal.ResponseReader

internal object ClosestRetailerAddressReader : Function1<ResponseReader,
    GetOrderDeliveryByIdQuery.ClosestRetailerAddress> {
  override fun invoke(reader: ResponseReader): GetOrderDeliveryByIdQuery.ClosestRetailerAddress {
    val fields = GetOrderDeliveryByIdQuery.ClosestRetailerAddress.RESPONSE_FIELDS
    val __typename = reader.readString(fields[0])!!
    // Coordinates has no !!, so a null object leaves coordinates null, while a null view section
    // below throws NullPointerException.
    val coordinates = reader.readObject<GetOrderDeliveryByIdQuery.Coordinates>(fields[1]) {
        reader ->
      ClosestRetailerAddressCoordinatesReader.invoke(reader)
    }
    val viewSection = reader.readObject<GetOrderDeliveryByIdQuery.ViewSection1>(fields[2]) {
        reader ->
      ClosestRetailerAddressViewSectionReader.invoke(reader)
    }!!
    return GetOrderDeliveryByIdQuery.ClosestRetailerAddress(
      __typename = __typename,
      coordinates = coordinates,
      viewSection = viewSection
    )
  }
}

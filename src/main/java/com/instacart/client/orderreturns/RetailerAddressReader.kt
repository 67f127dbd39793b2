/*
 * Reads a RetailerAddress: a required string, optional Coordinates1 from
 * RetailerAddressCoordinatesReader, and a required ViewSection2 from
 * RetailerAddressViewSectionReader.
 */
package com.instacart.client.orderreturns

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

object RetailerAddressReader : Function1<ResponseReader, GetOrderDeliveryByIdQuery.RetailerAddress> {
  private val RESPONSE_FIELDS: Array<ResponseField>

  init {
    RESPONSE_FIELDS = GetOrderDeliveryByIdQuery.RetailerAddress.RESPONSE_FIELDS
  }

  override fun invoke(reader: ResponseReader): GetOrderDeliveryByIdQuery.RetailerAddress {
    // Only the coordinates may come back null; a missing first string or view section throws at
    // its !!.
    return GetOrderDeliveryByIdQuery.RetailerAddress(reader.readString(
        RESPONSE_FIELDS[0])!!, reader.readObject<GetOrderDeliveryByIdQuery.Coordinates1>(RESPONSE_FIELDS[1],
        RetailerAddressCoordinatesReader), reader.readObject<GetOrderDeliveryByIdQuery.ViewSection2>(RESPONSE_FIELDS[2],
        RetailerAddressViewSectionReader)!!)
  }
}

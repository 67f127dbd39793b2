/*
 * Reads a Retailer with a required typename, retailer code and view section, and
 * RetailerViewSectionReader parses the view section.
 */
package com.instacart.client.orderreturns

import com.apollographql.apollo.api.internal.ResponseReader

internal object RetailerReader : Function1<ResponseReader, GetOrderDeliveryByIdQuery.Retailer> {
  override fun invoke(reader: ResponseReader): GetOrderDeliveryByIdQuery.Retailer {
    val fields = GetOrderDeliveryByIdQuery.Retailer.RESPONSE_FIELDS
    val __typename = reader.readString(fields[0])!!
    val retailerCode = reader.readString(fields[1])!!
    val viewSection = reader.readObject<GetOrderDeliveryByIdQuery.ViewSection>(fields[2]) {
        reader ->
      RetailerViewSectionReader.invoke(reader)
    }!!
    // The value read from fields[1] into retailerCode is stored in the model's name property.
    return GetOrderDeliveryByIdQuery.Retailer(
      __typename = __typename,
      name = retailerCode,
      viewSection = viewSection
    )
  }
}

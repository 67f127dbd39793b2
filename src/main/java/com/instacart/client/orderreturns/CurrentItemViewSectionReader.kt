/*
 * Reads the ViewSection3 object of a current item: the __typename, customerPriceString and
 * primaryImage, the last parsed as a nested object by ViewSection3PrimaryImageReader.
 */
package com.instacart.client.orderreturns

import com.apollographql.apollo.api.internal.ResponseReader

internal object CurrentItemViewSectionReader : Function1<ResponseReader, GetOrderDeliveryByIdQuery.ViewSection3> {
  override operator fun invoke(reader: ResponseReader): GetOrderDeliveryByIdQuery.ViewSection3 {
    // All three fields are forced with !!, so any missing one throws instead of producing a
    // partial ViewSection3.
    return GetOrderDeliveryByIdQuery.ViewSection3(
        __typename = reader.readString(GetOrderDeliveryByIdQuery.ViewSection3.RESPONSE_FIELDS[0])!!,
        customerPriceString = reader.readString(GetOrderDeliveryByIdQuery.ViewSection3.RESPONSE_FIELDS[1])!!,
        primaryImage = reader.readObject<GetOrderDeliveryByIdQuery.PrimaryImage>(GetOrderDeliveryByIdQuery.ViewSection3.RESPONSE_FIELDS[2],
            ViewSection3PrimaryImageReader)!!
      )
  }
}

/*
 * Reads a PrimaryImage: its __typename, then the imageModel fragment through
 * PrimaryImageImageModelReader, wrapped in PrimaryImage.Fragments.
 */
package com.instacart.client.orderreturns

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.orderreturns.GetOrderDeliveryByIdQuery.PrimaryImage

object ViewSection3PrimaryImageReader : Function1<ResponseReader, PrimaryImage> {
  /**
   * Both !! assertions make a missing typename or image fragment throw instead of producing a
   * partial image.
   */
  override fun invoke(reader: ResponseReader): PrimaryImage = PrimaryImage(
      __typename = reader.readString(PrimaryImage.RESPONSE_FIELDS[0])!!,
      fragments = PrimaryImage.Fragments(
          imageModel = reader.readFragment(PrimaryImage.Fragments.RESPONSE_FIELDS[0], PrimaryImageImageModelReader)!!
      )
  )
}

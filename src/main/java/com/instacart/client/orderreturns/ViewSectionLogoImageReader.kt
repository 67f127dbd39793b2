/*
 * Reads a LogoImage: its __typename, then the imageModel fragment through LogoImageModelReader,
 * wrapped in LogoImage.Fragments.
 */
package com.instacart.client.orderreturns

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.orderreturns.GetOrderDeliveryByIdQuery.LogoImage

object ViewSectionLogoImageReader : Function1<ResponseReader, LogoImage> {
  /**
   * A missing typename or image fragment throws through !!.
   */
  override fun invoke(reader: ResponseReader): LogoImage = LogoImage(
      __typename = reader.readString(LogoImage.RESPONSE_FIELDS[0])!!,
      fragments = LogoImage.Fragments(
          imageModel = reader.readFragment(LogoImage.Fragments.RESPONSE_FIELDS[0], LogoImageModelReader)!!
      )
  )
}

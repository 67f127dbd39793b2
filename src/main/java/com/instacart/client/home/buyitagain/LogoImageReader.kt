/*
 * Builds a LogoImage by reading its typename and then reading the ImageModel fragment from the
 * same object through ImageModelReader.
 */
package com.instacart.client.home.buyitagain

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.ImageModel

internal object LogoImageReader : (ResponseReader) -> AvailableRetailerServicesQuery.LogoImage {
  override fun invoke(reader: ResponseReader): AvailableRetailerServicesQuery.LogoImage {
    return reader.run {
      // Both reads are force-unwrapped, so a missing typename or fragment throws instead of
      // producing a LogoImage.
      val field_0 = readString(AvailableRetailerServicesQuery.LogoImage.RESPONSE_FIELDS[0])!!
      val field_1 = AvailableRetailerServicesQuery.LogoImage.Fragments(
        imageModel = readFragment<ImageModel>(AvailableRetailerServicesQuery.LogoImage.Fragments.RESPONSE_FIELDS[0]) { reader ->
          ImageModelReader(reader)
        }!!,
      )
      AvailableRetailerServicesQuery.LogoImage(
        __typename = field_0,
        fragments = field_1
      )
    }
  }
}

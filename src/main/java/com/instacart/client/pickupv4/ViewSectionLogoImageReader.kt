/*
 * Builds a LogoImage from its typename and an ImageModel fragment, then wraps the fragment in
 * LogoImage.Fragments, where LogoImageFieldMarshaller reads it when writing the image back.
 */
package com.instacart.client.pickupv4

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.ImageModel

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RedundantVisibilityModifier", "PackageDirectoryMismatch")
internal object ViewSectionLogoImageReader: Function1<ResponseReader, AvailablePickupRetailerServicesQuery.LogoImage> {
  public override operator fun invoke(reader: ResponseReader): AvailablePickupRetailerServicesQuery.LogoImage {
    return reader.run {
      val __typename = readString(AvailablePickupRetailerServicesQuery.LogoImage.RESPONSE_FIELDS[0])!!
      // The fragment is located by LogoImage.Fragments.RESPONSE_FIELDS[0], not by a LogoImage
      // field, and is parsed by LogoImageImageModelReader. A null result makes !! throw.
      val imageModel = readFragment<ImageModel>(AvailablePickupRetailerServicesQuery.LogoImage.Fragments.RESPONSE_FIELDS[0], LogoImageImageModelReader)!!
      val fragments = AvailablePickupRetailerServicesQuery.LogoImage.Fragments(imageModel)
      AvailablePickupRetailerServicesQuery.LogoImage(
        __typename = __typename,
        fragments = fragments
      )
    }
  }
}

/*
 * Reads a MobileHeaderImage by taking its typename, then parsing the image body as an ImageModel
 * fragment through ImageModelReader.
 */
package com.instacart.client.graphql.collections.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.ImageModel

internal object MobileHeaderImageReader : Function1<ResponseReader, HeroBanner.MobileHeaderImage> {
  override operator fun invoke(reader: ResponseReader): HeroBanner.MobileHeaderImage {
    val `__typename` = reader.readString(HeroBanner.MobileHeaderImage.RESPONSE_FIELDS[0])!!
    // The fragment read uses the Fragments field list, not MobileHeaderImage's, and !! makes a
    // missing image fragment throw.
    val fragments = HeroBanner.MobileHeaderImage.Fragments(
      imageModel = reader.readFragment<ImageModel>(HeroBanner.MobileHeaderImage.Fragments.RESPONSE_FIELDS[0], ImageModelReader)!!
    )
    return HeroBanner.MobileHeaderImage(
      __typename = `__typename`,
      fragments = fragments
    )
  }
}

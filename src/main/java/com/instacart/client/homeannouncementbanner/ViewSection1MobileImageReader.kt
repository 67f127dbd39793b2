/*
 * Parses one MobileImage1 from a GraphQL response by reading its type name and its ImageModel
 * fragment, then wrapping the fragment in Fragments.
 */
package com.instacart.client.homeannouncementbanner

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.ImageModel

internal object ViewSection1MobileImageReader : Function1<ResponseReader, AnnouncementBannerCarouselQuery.MobileImage1> {
  override operator fun invoke(reader: ResponseReader): AnnouncementBannerCarouselQuery.MobileImage1 {
    val __typename = reader.readString(AnnouncementBannerCarouselQuery.MobileImage1.RESPONSE_FIELDS[0], )!!

    // ImageModel is built from the nested reader. The !! throws NullPointerException if the
    // fragment reads as null.
    val imageModel = reader.readFragment<ImageModel>(AnnouncementBannerCarouselQuery.MobileImage1.Fragments.RESPONSE_FIELDS[0]) { fragmentReader ->
      ImageModel(fragmentReader)
    }!!
    val fragments = AnnouncementBannerCarouselQuery.MobileImage1.Fragments(imageModel)
    return AnnouncementBannerCarouselQuery.MobileImage1(
     __typename,
     fragments
    )
  }
}

/*
 * Parses one MobileImage from a GraphQL response by reading its type name and ImageModel fragment,
 * then wrapping the fragment in Fragments.
 */
package com.instacart.client.homeannouncementbanner

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.ImageModel

internal object ViewSectionMobileImageReader : Function1<ResponseReader, AnnouncementBannerCarouselQuery.MobileImage> {
  override operator fun invoke(reader: ResponseReader): AnnouncementBannerCarouselQuery.MobileImage {
    val __typename = reader.readString(AnnouncementBannerCarouselQuery.MobileImage.RESPONSE_FIELDS[0], )!!

    // ImageModel is constructed from the nested reader. The !! throws NullPointerException when
    // the fragment is null.
    val imageModel = reader.readFragment<ImageModel>(AnnouncementBannerCarouselQuery.MobileImage.Fragments.RESPONSE_FIELDS[0]) { fragmentReader ->
      ImageModel(fragmentReader)
    }!!
    val fragments = AnnouncementBannerCarouselQuery.MobileImage.Fragments(imageModel)
    return AnnouncementBannerCarouselQuery.MobileImage(
     __typename,
     fragments
    )
  }
}

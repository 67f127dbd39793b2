/*
 * Parses one BackgroundImage from a GraphQL response by reading its type name and its ImageModel
 * fragment, and wrapping the fragment in Fragments.
 */
package com.instacart.client.homeannouncementbanner

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.ImageModel

internal object ViewSection2BackgroundImageReader : Function1<ResponseReader, AnnouncementBannerCarouselQuery.BackgroundImage> {
  override operator fun invoke(reader: ResponseReader): AnnouncementBannerCarouselQuery.BackgroundImage {
    // A null type name throws NullPointerException at this !!.
    val __typename = reader.readString(AnnouncementBannerCarouselQuery.BackgroundImage.RESPONSE_FIELDS[0], )!!

    // The ImageModel is parsed from the nested reader, and a null fragment also throws here.
    val imageModel = reader.readFragment<ImageModel>(AnnouncementBannerCarouselQuery.BackgroundImage.Fragments.RESPONSE_FIELDS[0]) { fragmentReader ->
      ImageModel(fragmentReader)
    }!!
    val fragments = AnnouncementBannerCarouselQuery.BackgroundImage.Fragments(imageModel)
    return AnnouncementBannerCarouselQuery.BackgroundImage(
     __typename,
     fragments
    )
  }
}

/*
 * Builds a LogoImage from a GraphQL response by reading __typename, then parsing the ImageModel
 * fragment through ImageModel.invoke and wrapping it in Fragments.
 */
package com.instacart.client.homeannouncementbanner

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.homeannouncementbanner.AnnouncementBannerCarouselQuery.LogoImage

internal object ViewSection2LogoImageReader : Function1<ResponseReader, LogoImage> {
  override fun invoke(reader: ResponseReader): LogoImage {
    val __typename = reader.readString(LogoImage.RESPONSE_FIELDS[0])!!
    
    // A null fragment result throws a NullPointerException here instead of producing a LogoImage
    // with no image.
    val imageModel = reader.readFragment<ImageModel>(LogoImage.Fragments.RESPONSE_FIELDS[0]) { fragmentReader ->
      ImageModel.invoke(fragmentReader)
    }!!
    val fragments = LogoImage.Fragments(imageModel)
    return LogoImage(__typename = __typename, fragments = fragments)
  }
}

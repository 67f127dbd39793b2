/*
 * Builds a MobileImage2 from a GraphQL response by reading the __typename string, then parsing the
 * ImageModel fragment and wrapping it in Fragments.
 */
package com.instacart.client.homeannouncementbanner

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.homeannouncementbanner.AnnouncementBannerCarouselQuery.MobileImage2

internal object ViewSection3MobileImageReader : Function1<ResponseReader, MobileImage2> {
  override fun invoke(reader: ResponseReader): MobileImage2 {
    val __typename = reader.readString(MobileImage2.RESPONSE_FIELDS[0])!!
    
    // The !! throws a NullPointerException if no ImageModel fragment is read, so the image is
    // required.
    val imageModel = reader.readFragment<ImageModel>(MobileImage2.Fragments.RESPONSE_FIELDS[0]) { fragmentReader ->
      ImageModel.invoke(fragmentReader)
    }!!
    val fragments = MobileImage2.Fragments(imageModel)
    return MobileImage2(__typename = __typename, fragments = fragments)
  }
}

/*
 * Reads an overview tab illustration image from a response. It reads the __typename string first,
 * then reads the ImageModel fragment through OverviewTabIllustrationImageImageModelReader, and
 * wraps that fragment in Fragments.
 */
package com.instacart.client.collectionhub

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.ImageModel

internal object OverviewTabIllustrationImageReader : Function1<ResponseReader, GetCollectionHubQuery.OverviewTabIllustrationImage> {
  override fun invoke(reader: ResponseReader): GetCollectionHubQuery.OverviewTabIllustrationImage {
    // Both reads use !!, so a missing typename or image fragment throws instead of returning a
    // partial image.
    val __typename = reader.readString(GetCollectionHubQuery.OverviewTabIllustrationImage.RESPONSE_FIELDS[0])!!
    val imageModel = reader.readFragment<ImageModel>(
        GetCollectionHubQuery.OverviewTabIllustrationImage.Fragments.RESPONSE_FIELDS[0]) {
      OverviewTabIllustrationImageImageModelReader.invoke(it)
    }!!
    return GetCollectionHubQuery.OverviewTabIllustrationImage(
        __typename, GetCollectionHubQuery.OverviewTabIllustrationImage.Fragments(imageModel))
  }
}

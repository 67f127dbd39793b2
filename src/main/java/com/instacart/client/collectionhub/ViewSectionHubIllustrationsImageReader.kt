/*
 * Builds a HubIllustrationsImage from a ResponseReader. It reads the typename string, then the
 * ImageModel fragment with the same reader the HubIllustrationsImage1 path uses.
 */
package com.instacart.client.collectionhub

import com.apollographql.apollo.api.internal.ResponseReader

object ViewSectionHubIllustrationsImageReader : Function1<ResponseReader, GetCollectionHubQuery.HubIllustrationsImage> {
  override fun invoke(reader: ResponseReader): GetCollectionHubQuery.HubIllustrationsImage {
    // A null typename or fragment fails the !! checks and throws a NullPointerException.
    return GetCollectionHubQuery.HubIllustrationsImage(__typename = reader.readString(GetCollectionHubQuery.HubIllustrationsImage.RESPONSE_FIELDS[0])!!, fragments = GetCollectionHubQuery.HubIllustrationsImage.Fragments(imageModel = reader.readFragment(GetCollectionHubQuery.HubIllustrationsImage.Fragments.RESPONSE_FIELDS[0], OverviewTabIllustrationImageImageModelReader)!!))
  }
}

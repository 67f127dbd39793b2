/*
 * Builds a HubIllustrationsImage1 from a ResponseReader. It reads the typename as a string, then
 * reads the ImageModel fragment through OverviewTabIllustrationImageImageModelReader.
 */
package com.instacart.client.collectionhub

import com.apollographql.apollo.api.internal.ResponseReader

object ViewSection1HubIllustrationsImageReader : Function1<ResponseReader, GetCollectionHubQuery.HubIllustrationsImage1> {
  override fun invoke(reader: ResponseReader): GetCollectionHubQuery.HubIllustrationsImage1 {
    // Both reads use !!, so a null typename or fragment throws a NullPointerException rather than
    // yielding an image.
    return GetCollectionHubQuery.HubIllustrationsImage1(__typename = reader.readString(GetCollectionHubQuery.HubIllustrationsImage1.RESPONSE_FIELDS[0])!!, fragments = GetCollectionHubQuery.HubIllustrationsImage1.Fragments(imageModel = reader.readFragment(GetCollectionHubQuery.HubIllustrationsImage1.Fragments.RESPONSE_FIELDS[0], OverviewTabIllustrationImageImageModelReader)!!))
  }
}

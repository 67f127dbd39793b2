/*
 * Serializes an OverviewTabIllustrationImage into an Apollo ResponseWriter. It writes the typename
 * string first, then the nested ImageModel fragment through that fragment's own marshaller.
 */
package com.instacart.client.collectionhub

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class OverviewTabIllustrationImageMarshaller(
  private val image: GetCollectionHubQuery.OverviewTabIllustrationImage
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(GetCollectionHubQuery.OverviewTabIllustrationImage.RESPONSE_FIELDS[0], image.__typename)
    image.fragments.imageModel.marshaller().let(writer::writeFragment)
  }
}

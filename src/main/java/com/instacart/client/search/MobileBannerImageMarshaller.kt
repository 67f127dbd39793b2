/*
 * Serializes a SearchQuery.MobileBannerImage in two steps: __typename under RESPONSE_FIELDS[0],
 * then the ImageModel fragment. The fragment's marshaller supplies every image field into the same
 * object.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.search.SearchQuery.MobileBannerImage
import com.instacart.client.search.SearchQuery.MobileBannerImage.Companion.RESPONSE_FIELDS

class MobileBannerImageMarshaller(
    private val mobileBannerImage: MobileBannerImage
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(RESPONSE_FIELDS[0], mobileBannerImage.__typename)
    val imageModelFragment = mobileBannerImage.fragments.imageModel
    writer.writeFragment(imageModelFragment.marshaller())
  }
}

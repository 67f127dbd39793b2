/*
 * Serializes a SearchQuery.MobileHeaderImage in two steps: __typename under RESPONSE_FIELDS[0],
 * then the ImageModel fragment. The fragment's marshaller supplies every image field into the same
 * object.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.search.SearchQuery.MobileHeaderImage
import com.instacart.client.search.SearchQuery.MobileHeaderImage.Companion.RESPONSE_FIELDS

class MobileHeaderImageMarshaller(
    private val mobileHeaderImage: MobileHeaderImage
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(RESPONSE_FIELDS[0], mobileHeaderImage.__typename)
    val imageModelFragment = mobileHeaderImage.fragments.imageModel
    writer.writeFragment(imageModelFragment.marshaller())
  }
}

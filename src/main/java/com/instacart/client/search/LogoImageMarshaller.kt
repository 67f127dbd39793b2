/*
 * Serializes a SearchQuery.LogoImage. __typename is written by key, and the image data is
 * delegated to the ImageModel fragment, whose marshaller writes its fields into the same object.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.search.SearchQuery.LogoImage
import com.instacart.client.search.SearchQuery.LogoImage.Companion.RESPONSE_FIELDS

class LogoImageMarshaller(
    private val logoImage: LogoImage
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(RESPONSE_FIELDS[0], logoImage.__typename)
    val imageModelFragment = logoImage.fragments.imageModel
    writer.writeFragment(imageModelFragment.marshaller())
  }
}

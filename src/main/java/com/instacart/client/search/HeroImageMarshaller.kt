/*
 * Serializes a SearchQuery.HeroImage. Only __typename is written by key here; the image fields
 * come from the ImageModel fragment's own marshaller.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.search.SearchQuery.HeroImage
import com.instacart.client.search.SearchQuery.HeroImage.Companion.RESPONSE_FIELDS

class HeroImageMarshaller(
    private val heroImage: HeroImage
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(RESPONSE_FIELDS[0], heroImage.__typename)
    // writeFragment takes no field key, so the fragment's fields go into this same object rather
    // than a nested one.
    val imageModelFragment = heroImage.fragments.imageModel
    writer.writeFragment(imageModelFragment.marshaller())
  }
}

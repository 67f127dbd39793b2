/*
 * Writes a logo image's typename, then passes the rest of the object to the ImageModel fragment's
 * own marshaller.
 */
package com.instacart.client.newStores

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.newStores.NewStoresQuery.LogoImage.Companion.RESPONSE_FIELDS

// Writes a NewStoresQuery.LogoImage together with its ImageModel fragment
class LogoImageMarshaller(
  val value: NewStoresQuery.LogoImage
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    val it = value
    writer.writeString(RESPONSE_FIELDS[0], it.__typename)
    // The fragment marshaller writes through this same writer, so its fields land on the logo
    // image object itself.
    writer.writeFragment(it.fragments.imageModel.marshaller())
  }
}

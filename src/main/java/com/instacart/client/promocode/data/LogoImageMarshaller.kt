/*
 * Writes a LogoImage to a ResponseWriter: first its __typename under the first response field,
 * then its ImageModel fragment through that fragment's own marshaller.
 */
package com.instacart.client.promocode.data

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.promocode.data.AvailablePromotionsServiceQuery.LogoImage

class LogoImageMarshaller(
    val logoImage: LogoImage
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(LogoImage.RESPONSE_FIELDS[0], logoImage.__typename)
    val fragments = logoImage.fragments
    writer.writeFragment(fragments.imageModel.marshaller())
  }
}

/*
 * Writes a LogoImage by writing its typename string and then handing the ImageModel fragment to
 * the fragment's own marshaller through writeFragment, the reverse of LogoImageReader.
 */
package com.instacart.client.orderissues

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.orderissues.OrderDeliveriesQuery.LogoImage

class LogoImageMarshaller(
  private val logoImage: LogoImage
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(field = LogoImage.RESPONSE_FIELDS[0], value = logoImage.__typename)
    writer.writeFragment(logoImage.fragments.imageModel.marshaller())
  }
}

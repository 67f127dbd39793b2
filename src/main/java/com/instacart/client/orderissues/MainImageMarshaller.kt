/*
 * Writes a MainImage by writing its typename string and then handing the ImageModel fragment to
 * the fragment's own marshaller through writeFragment, the reverse of MainImageReader.
 */
package com.instacart.client.orderissues

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.orderissues.OrderDeliveriesQuery.MainImage

class MainImageMarshaller(
  private val mainImage: MainImage
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(field = MainImage.RESPONSE_FIELDS[0], value = mainImage.__typename)
    writer.writeFragment(mainImage.fragments.imageModel.marshaller())
  }
}

/*
 * Writes a HeaderImage as its type name followed by its ImageModel fragment, whose own marshaller
 * writes the image fields through the same writer.
 */
package com.instacart.client.expresspickup

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.expresspickup.ExpressPickupQuery.HeaderImage

class HeaderImageMarshaller(private val `image`: HeaderImage) : ResponseFieldMarshaller {

  override fun marshal(writer: ResponseWriter) {
    writer.writeString(HeaderImage.RESPONSE_FIELDS[0], `image`.__typename)
    val imageModelFragment = this.image.fragments.imageModel
    writer.writeFragment(imageModelFragment.marshaller())
  }

}

/*
 * Writes an IconImage as its type name, then hands its ImageModel fragment to that fragment's
 * marshaller, which writes through the same writer.
 */
package com.instacart.client.expresspickup

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.expresspickup.ExpressPickupQuery.IconImage

class IconImageMarshaller(private val `image`: IconImage) : ResponseFieldMarshaller {

  override fun marshal(writer: ResponseWriter) {
    writer.writeString(IconImage.RESPONSE_FIELDS[0], `image`.__typename)
    val imageModelFragment = this.image.fragments.imageModel
    writer.writeFragment(imageModelFragment.marshaller())
  }

}

/*
 * Writes an AvatarImage back into an Apollo response: the __typename string at field index 0, then
 * the image fragment's fields.
 */
package com.instacart.client.navigationdrawer

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.navigationdrawer.GetNavDrawerLayoutQuery.AvatarImage

class AvatarImageMarshaller(
  private val image: AvatarImage
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(AvatarImage.RESPONSE_FIELDS[0], image.__typename)
    // The fragment's own marshaller writes its fields, so this class does not list them itself.
    writer.writeFragment(image.fragments.imageModel.marshaller())
  }
}

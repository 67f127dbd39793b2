/*
 * Serializes a ShopperAvatarImage as its typename followed by the fields of its ImageModel
 * fragment.
 */
package com.instacart.client.tips

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ShopperAvatarImageMarshaller(
  private val image: TipsQuery.ShopperAvatarImage
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(TipsQuery.ShopperAvatarImage.RESPONSE_FIELDS[0], image.__typename)
    // writeFragment takes no field, so the ImageModel fields are written at this object's level
    // beside __typename.
    writer.writeFragment(image.fragments.imageModel.marshaller())
  }
}

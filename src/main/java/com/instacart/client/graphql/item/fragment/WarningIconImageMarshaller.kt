/*
 * Writes a warning icon image: its __typename goes to the first WarningIconImage field, then the
 * embedded ImageModel fragment writes its own fields through its marshaller.
 */
package com.instacart.client.graphql.item.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class WarningIconImageMarshaller(
  private val image: ItemData.WarningIconImage
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(ItemData.WarningIconImage.RESPONSE_FIELDS[0], image.__typename)
    writer.writeFragment(image.fragments.imageModel.marshaller())
  }
}

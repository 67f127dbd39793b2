/*
 * Writes an AllEmptyStateImage back into a response: the type name goes to its first declared
 * field, then the ImageModel fragment is written through its own marshaller.
 */
package com.instacart.client.yourrecipes

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

public class AllEmptyStateImageMarshaller(
  private val image: YourContentLayoutQuery.AllEmptyStateImage
) : ResponseFieldMarshaller {
  public override fun marshal(writer: ResponseWriter) {
    writer.writeString(YourContentLayoutQuery.AllEmptyStateImage.RESPONSE_FIELDS[0], image.`__typename`)
    image.fragments.imageModel.marshaller().let { writer.writeFragment(it) }
  }
}

/*
 * Serializes an ExpressMenuItem by writing its __typename, then its iconImage as a nested object
 * through the image's own marshaller, and then its titleString as a string.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ExpressMenuItemMarshaller(
  private val item: HomeLayoutQuery.ExpressMenuItem
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    val fields = HomeLayoutQuery.ExpressMenuItem.RESPONSE_FIELDS
    writer.writeString(fields[0], item.__typename)
    writer.writeObject(fields[1], item.iconImage.marshaller())
    writer.writeString(fields[2], item.titleString)
  }
}

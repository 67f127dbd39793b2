/*
 * Serializes a ViewLayout by writing its __typename and then nesting the items and yourItems
 * objects, each through its own marshaller.
 */
package com.instacart.client.youritems

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

public class ViewLayoutMarshaller(
  private val layout: YourItemsLayoutQuery.ViewLayout,
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(YourItemsLayoutQuery.ViewLayout.RESPONSE_FIELDS[0], layout.__typename)
    // ItemsMarshaller is built here directly, while yourItems provides its own marshaller through
    // marshaller().
    writer.writeObject(YourItemsLayoutQuery.ViewLayout.RESPONSE_FIELDS[1], ItemsMarshaller(layout.items))
    writer.writeObject(YourItemsLayoutQuery.ViewLayout.RESPONSE_FIELDS[2], layout.yourItems.marshaller())
  }
}

/*
 * Serializes an Items value by writing its __typename to field 0 and then writing the item card
 * layout fragment into the same object.
 */
package com.instacart.client.youritems

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

public class ItemsMarshaller(
  private val items: YourItemsLayoutQuery.Items,
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(YourItemsLayoutQuery.Items.RESPONSE_FIELDS[0], items.__typename)
    val fragment = items.fragments
    val itemCardLayout = fragment.itemCardLayout
    // writeFragment takes no field key, so the fields come entirely from the marshaller the
    // fragment supplies.
    writer.writeFragment(itemCardLayout.marshaller())
  }
}

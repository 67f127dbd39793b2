/*
 * Writes Items as its typename, followed by the ItemCardLayout fragment, which supplies its own
 * marshaller for the rest of the fields.
 */
package com.instacart.client.storefront

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.storefront.StorefrontPlacementsQuery.Items

class ItemsMarshaller(
  val items: Items
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(Items.RESPONSE_FIELDS[0], items.__typename)
    // The fragment's marshaller is called on this same writer, after the typename.
    writer.writeFragment(items.fragments.itemCardLayout.marshaller())
  }
}

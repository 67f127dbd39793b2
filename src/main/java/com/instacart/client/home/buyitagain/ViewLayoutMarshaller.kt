/*
 * Writes a ViewLayout into Apollo response form as a type name and a nested globalHome object.
 */
package com.instacart.client.home.buyitagain

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.home.buyitagain.BuyItAgainViewLayoutQuery.ViewLayout

class ViewLayoutMarshaller(
    private val layout: ViewLayout
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(ViewLayout.RESPONSE_FIELDS[0], layout.__typename)
    // The second declared field holds globalHome, whose own marshaller writes its fields inside
    // that nested object.
    writer.writeObject(ViewLayout.RESPONSE_FIELDS[1], layout.globalHome.marshaller())
  }
}

/*
 * Writes a view layout's type name, then its order satisfaction object, through that object's own
 * marshaller.
 */
package com.instacart.client.tips

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewLayoutMarshaller(
  private val viewLayout: TipsQuery.ViewLayout
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(TipsQuery.ViewLayout.RESPONSE_FIELDS[0], viewLayout.__typename)
    writer.writeObject(TipsQuery.ViewLayout.RESPONSE_FIELDS[1],
        viewLayout.orderSatisfaction.marshaller())
  }
}

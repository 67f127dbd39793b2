/*
 * Writes the valueProps list for AuthenticateMarshaller by emitting each element as an object
 * through its own marshaller().
 */
package com.instacart.client.authv4.data

import com.apollographql.apollo.api.internal.ResponseWriter

internal object ValuePropsListWriter : Function2<List<AuthenticateLayoutQuery.ValueProp>?,
    ResponseWriter.ListItemWriter, Unit> {

  override fun invoke(item: List<AuthenticateLayoutQuery.ValueProp>?, listItemWriter:
      ResponseWriter.ListItemWriter) {
    // A null list writes no items, and elements are written in list order.
    item?.forEach { value -> listItemWriter.writeObject(value.marshaller()) }
  }
}

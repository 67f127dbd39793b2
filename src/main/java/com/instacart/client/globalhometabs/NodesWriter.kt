/*
 * Writes each Node of a list as a nested object through NodeMarshaller; a null list writes no
 * items.
 */
package com.instacart.client.globalhometabs

import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.globalhometabs.ActiveOrderQuery.Node

internal object NodesWriter : ((List<Node>?, ResponseWriter.ListItemWriter) -> Unit) {
  override fun invoke(list: List<Node>?, listWriter: ResponseWriter.ListItemWriter) {
    list?.forEach { listWriter.writeObject(NodeMarshaller(it)) }
  }
}

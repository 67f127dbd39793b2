/*
 * Writes each OrdersOrderAction as its rawValue string, the reverse of PermittedActionReader. A
 * null list writes nothing.
 */
package com.instacart.client.globalhometabs

import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.globalhometabs.type.OrdersOrderAction

internal object PermittedActionWriter : ((List<OrdersOrderAction>?, ResponseWriter.ListItemWriter) -> Unit) {
  override fun invoke(list: List<OrdersOrderAction>?, listWriter: ResponseWriter.ListItemWriter) {
    list?.forEach { listWriter.writeString(it.rawValue) }
  }
}

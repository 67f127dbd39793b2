/*
 * Adapts a list of ReturnAction for writeList by writing each element as an object through its own
 * marshaller.
 */
package com.instacart.client.orderreturns

import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.orderreturns.GetOrderIssuesReturnDetailsLayoutQuery.ReturnAction

internal object ReturnActionsWriter : Function2<List<ReturnAction>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(value: List<ReturnAction>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes no items; the lambda's value shadows the list parameter.
    value?.forEach { value ->
      listItemWriter.writeObject(value.marshaller())
    }
  }
}

/*
 * Callback for writing a card list: each card's own marshaller becomes one object item, and a null
 * list produces no items.
 */
package com.instacart.client.navigationdrawer

import com.apollographql.apollo.api.internal.ResponseWriter

/** Writes each card of a possibly missing list. */
object CardListMarshaller : (List<GetNavDrawerLayoutQuery.Card>?, ResponseWriter.ListItemWriter) -> Unit {
  override operator fun invoke(item: List<GetNavDrawerLayoutQuery.Card>?, listItemWriter: ResponseWriter.ListItemWriter) {
    item?.forEach { listItemWriter.writeObject(it.marshaller()) }
  }
}

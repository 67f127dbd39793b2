/*
 * Callback for writing a banner list: each banner's own marshaller is written as one object item,
 * and a null list yields no items.
 */
package com.instacart.client.navigationdrawer

import com.apollographql.apollo.api.internal.ResponseWriter

/** Writes each banner of a possibly missing list. */
object BannerListMarshaller : (List<GetNavDrawerLayoutQuery.Banner>?, ResponseWriter.ListItemWriter) -> Unit {
  override operator fun invoke(item: List<GetNavDrawerLayoutQuery.Banner>?, listItemWriter: ResponseWriter.ListItemWriter) {
    item?.forEach { listItemWriter.writeObject(it.marshaller()) }
  }
}

/*
 * Lets a response writer emit a tip option list, writing each item as a nested object.
 */
package com.instacart.client.tips

import com.apollographql.apollo.api.internal.ResponseWriter

object TipOptionListWriter : (List<TipsQuery.TipOption>?, ResponseWriter.ListItemWriter) -> Unit {
  override fun invoke(items: List<TipsQuery.TipOption>?, itemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes no items.
    items?.forEach { value -> itemWriter.writeObject(value.marshaller()) }
  }
}

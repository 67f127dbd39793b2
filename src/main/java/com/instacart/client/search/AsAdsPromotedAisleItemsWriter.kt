/*
 * Writes a list of items as nested objects, each through the item's own marshaller, keeping list
 * order. A null list writes nothing.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.internal.ResponseWriter

internal object AsAdsPromotedAisleItemsWriter : (List<SearchQuery.Item>?, ResponseWriter.ListItemWriter) -> Unit {
  public override operator fun invoke(list: List<SearchQuery.Item>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach { value -> listItemWriter.writeObject(value.marshaller()) }
  }
}

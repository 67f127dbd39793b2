/*
 * Writes a list of item id strings as ID custom scalars, one element per entry and in order. A
 * null list writes no elements.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.graphql.core.type.CustomType

internal object AsAdsPromotedAisleItemIdsWriter : (List<String>?, ResponseWriter.ListItemWriter) -> Unit {
  public override operator fun invoke(list: List<String>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach { value -> listItemWriter.writeCustom(CustomType.ID, value) }
  }
}

/*
 * Wraps ItemCardLayout fragment parsing as a function value that takes a ResponseReader.
 */
package com.instacart.client.graphql.collections

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.ItemCardLayout

private object CollectionsLayoutQueryItemsFragmentsItemCardLayoutReader :
    (ResponseReader) -> ItemCardLayout {
  override operator fun invoke(reader: ResponseReader): ItemCardLayout {
    // Returns the companion's result for this reader unchanged.
    return ItemCardLayout.Companion.invoke(reader)
  }
}

/*
 * An item predicate that accepts every item, so filtering keeps all of them.
 */
package com.instacart.client.collectionhub

import com.instacart.client.graphql.item.fragment.ItemData

internal object DefaultItemFilter : (ItemData) -> Boolean {
  override fun invoke(item: ItemData): Boolean {
    return true
  }
}

/*
 * Declares a formula that loads items by id under a key, seeded with sideloaded data and fetched
 * pageSize ids at a time.
 */
package com.instacart.client.items

import com.instacart.client.graphql.item.ICItemData
import com.instacart.client.graphql.item.fragment.ItemData
import com.instacart.formula.IFormula

interface ICItemsFormula : IFormula<ICItemsFormula.Input, ICItemsFormula.Output> {

  data class Input(
      val key: String,
      val cacheKey: String,
      val sideloadedItems: List<ItemData>,
      val itemIds: List<String>,
      val pageSize: Int
  )

  /**
   * Holds the accumulated content and the latest page, plus in-flight, failed and error state;
   * doLoadMore asks for the next page.
   */
  data class Output(
      val fetchedContent: List<ICItemData>,
      val fetchedPage: List<ICItemData>,
      val inFlight: List<String>?,
      val failedItems: List<String>,
      val hasErrored: Boolean,
      val hasLoadedAll: Boolean,
      val doLoadMore: () -> Unit
  )
}

/*
 * Immutable view data for an item list, with an optional action that fetches the next page.
 */
package com.instacart.client.containeritem.modules.items.core

import com.instacart.client.api.meta.ICErrorModule
import com.instacart.client.items.ICItemViewRow

data class ICItemCollectionRenderModel(
    val items: List<ICItemViewRow>,
    val isCompletelyEmpty: Boolean,
    val nextPage: Page?,
    val errorModule: ICErrorModule?,
    val isLoading: Boolean
) {
  data class Page(
      val page: Int,
      val fetch: () -> Unit
  )

  /**
   * Fetches only when the next page is 1 or lower; with page 2 or no page it does nothing.
   */
  val prefetch: () -> Unit = {
    if (nextPage != null && nextPage.page <= 1) nextPage.fetch() else Unit
  }
}

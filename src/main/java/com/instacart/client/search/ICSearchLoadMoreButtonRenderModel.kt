/*
 * Supplies a row model for a load-more button and an item delegate that builds its rows with
 * ICSearchLoadMoreButtonViewFactory.
 */
package com.instacart.client.search

import com.instacart.client.adapterdelegates.ICItemDelegate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.builder
import com.instacart.client.models.ICIdentifiable

/**
 * The fixed default id gives every row built with the default the same identity.
 */
data class ICSearchLoadMoreButtonRenderModel(
    override val id: String = "load more button",
    val onClick: () -> Unit
) : ICIdentifiable {

  companion object {
    fun Delegate(): ICItemDelegate<ICSearchLoadMoreButtonRenderModel> =
      ICAdapterDelegate.builder<ICSearchLoadMoreButtonRenderModel>().build(ICSearchLoadMoreButtonViewFactory())
  }
}

/*
 * Supplies a row model for a loading-more indicator and an item delegate built from
 * ICSearchLoadingMoreViewFactory.
 */
package com.instacart.client.search

import com.instacart.client.adapterdelegates.ICItemDelegate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.builder
import com.instacart.client.models.ICIdentifiable

/**
 * With only an id, fixed by default, any two default instances are equal.
 */
data class ICSearchLoadingMoreRenderModel(
    override val id: String = "loading more"
) : ICIdentifiable {

  companion object {
    fun Delegate(): ICItemDelegate<ICSearchLoadingMoreRenderModel> =
      ICAdapterDelegate.builder<ICSearchLoadingMoreRenderModel>().build(ICSearchLoadingMoreViewFactory())
  }
}

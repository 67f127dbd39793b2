/*
 * Carries a special-request row's body, action label and click callback, and exposes a factory
 * that builds its adapter delegate from SpecialRequestViewFactory.
 */
package com.instacart.client.search

import com.instacart.client.adapterdelegates.ICItemDelegate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.builder
import com.instacart.client.models.ICIdentifiable

data class ICSpecialRequestRenderModel(
    override val id: String = "special request",
    val body: String,
    val action: String,
    val onClick: () -> Unit
) : ICIdentifiable {

  companion object {
    /**
     * Each call builds a new delegate.
     */
    fun Delegate(): ICItemDelegate<ICSpecialRequestRenderModel> =
      ICAdapterDelegate.builder<ICSpecialRequestRenderModel>().build(SpecialRequestViewFactory())
  }
}

package com.instacart.client.search.relatedsearches

import com.instacart.client.adapterdelegates.ICItemDelegate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.builder
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.models.ICIdentifiable

data class ICRelatedSearchesRenderModel(
    val term: String?,
    val thumbnail: ImageModel?,
    val onClick: (() -> Unit)?
) : ICIdentifiable {
  /**
   * The term is the identity, so two items with the same term count as one item, and a null term
   * gives an empty id.
   */
  override val id: String
    get() = term.orEmpty()

  companion object {
    fun Delegate(): ICItemDelegate<ICRelatedSearchesRenderModel> =
      ICAdapterDelegate.builder<ICRelatedSearchesRenderModel>().build(ICRelatedSearchesViewFactory())
  }
}

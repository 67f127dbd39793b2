package com.instacart.client.autosuggest

import com.instacart.client.adapterdelegates.ICItemDelegate
import com.instacart.client.autosuggest.impl.databinding.IcAutosuggestSkeletonBinding
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.ICIdentifiableDiffer
import com.instacart.client.core.recycler.builder
import com.instacart.client.core.recycler.fromBinding
import com.instacart.client.models.ICIdentifiable

/**
 * A placeholder row shown while the first suggestions load.
 */
data class ICAutosuggestSkeletonRenderModel(
  val key: String
) : ICIdentifiable {
  override val id: String get() = key

  companion object {
    fun Delegate(): ICItemDelegate<ICAutosuggestSkeletonRenderModel> =
      ICAdapterDelegate.builder<ICAutosuggestSkeletonRenderModel>(differ = ICIdentifiableDiffer, shouldCountForAccessibility = false)
        .fromBinding(IcAutosuggestSkeletonBinding::inflate) { }
  }
}

package com.instacart.client.autosuggest

import com.instacart.client.adapterdelegates.ICItemDelegate
import com.instacart.client.autosuggest.impl.databinding.IcAutosuggestTitleBinding
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.ICIdentifiableDiffer
import com.instacart.client.core.recycler.builder
import com.instacart.client.core.recycler.fromBinding
import com.instacart.client.models.ICIdentifiable

/**
 * The title row above a group of suggestions.
 */
data class ICAutosuggestTitleRenderModel(
  val title: String
) : ICIdentifiable {
  override val id: String get() = "title $title"

  companion object {
    fun Delegate(): ICItemDelegate<ICAutosuggestTitleRenderModel> =
      ICAdapterDelegate.builder<ICAutosuggestTitleRenderModel>(differ = ICIdentifiableDiffer)
        .fromBinding(IcAutosuggestTitleBinding::inflate) {
          bind { model -> title.text = model.title }
        }
  }
}

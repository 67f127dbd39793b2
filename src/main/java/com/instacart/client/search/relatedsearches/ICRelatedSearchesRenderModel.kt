package com.instacart.client.search.relatedsearches

import com.instacart.client.models.ICIdentifiable

data class ICRelatedSearchesRenderModel(
    val term: String?,
    val thumbnail: ICImage?,
    val onClick: (() -> Unit)?
) : ICIdentifiable {
  /**
   * The term is the identity, so two items with the same term count as one item, and a null term
   * gives a null id.
   */
  override val id: String?
    get() = term

}

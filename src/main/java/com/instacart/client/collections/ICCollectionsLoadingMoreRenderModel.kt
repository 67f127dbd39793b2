/*
 * Holds a list row id, which defaults to a fixed string, together with a loadMore callback.
 */
package com.instacart.client.collections

import com.instacart.client.models.ICIdentifiable

data class ICCollectionsLoadingMoreRenderModel(
  override val id: String = "loading more",
  val loadMore: () -> Unit
) : ICIdentifiable

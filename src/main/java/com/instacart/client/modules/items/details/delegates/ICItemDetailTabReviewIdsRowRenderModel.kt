package com.instacart.client.modules.items.details.delegates

import com.instacart.client.models.ICIdentifiable

/**
 * Preformatted texts for one review row, identified through ICIdentifiable; ReviewIdsRowBinder
 * copies each into a view.
 */
data class ICItemDetailTabReviewIdsRowRenderModel(
  override val id: String,
  val author: CharSequence,
  val review: CharSequence,
  val rating: CharSequence,
  val reviewCount: CharSequence
) : ICIdentifiable

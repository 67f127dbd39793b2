/*
 * Adapter delegate for a plain review row. It claims items of its nested RenderModel type and
 * inflates the review layout into a Holder. On each bind it copies the review and author texts
 * into the holder's views.
 */
package com.instacart.client.modules.items.details.delegates

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.starmarket.R

class ICItemDetailTabReviewRowDelegate :
  ICAdapterDelegate<ICItemDetailTabReviewRowDelegate.Holder, ICItemDetailTabReviewRowDelegate.RenderModel>() {

  override fun isForObject(item: Any): Boolean {
    return item is RenderModel
  }

  override fun onCreate(parent: ViewGroup): Holder {
    return Holder(parent.inflate(R.layout.ic__itemdetail_row_tab_review))
  }

  override fun onBind(
    holder: Holder,
    model: RenderModel,
    position: Int
  ) {
    holder.review.text = model.review
    holder.author.text = model.author
  }

  /**
   * Both views are looked up once per holder, so binding does no view search.
   */
  class Holder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * A missing id fails here, when the holder is created, because the fields are non-null.
     */
    val review: TextView = itemView.findViewById(R.id.ic__item_reviews_tab_review)
    val author: TextView = itemView.findViewById(R.id.ic__item_reviews_tab_review_author)
  }

  /**
   * Unlike ICItemDetailTabReviewIdsRowRenderModel, this model carries no rating or review count.
   */
  data class RenderModel(
    override val id: String,
    val author: CharSequence,
    val review: CharSequence
  ) : ICIdentifiable
}

/*
 * Adapter delegate for a review attribution row. It claims items of its nested RenderModel type
 * and inflates the attribution layout as a custom view. On each bind it passes the model's flag,
 * image and text to that view, then resets its padding.
 */
package com.instacart.client.modules.items.details.delegates

import android.view.ViewGroup
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.starmarket.R
import com.instacart.client.views.ICCellarTrackerAttributionView
import com.instacart.library.util.ILDisplayUtils
import com.instacart.library.widgets.recylerview.ILSimpleViewHolder

class ICItemDetailTabReviewAttributionRowDelegate :
  ICAdapterDelegate<ILSimpleViewHolder<ICCellarTrackerAttributionView>, ICItemDetailTabReviewAttributionRowDelegate.RenderModel>() {

  override fun isForObject(item: Any): Boolean {
    return item is RenderModel
  }

  override fun onCreate(parent: ViewGroup): ILSimpleViewHolder<ICCellarTrackerAttributionView> {
    // The cast requires the layout's root to be an ICCellarTrackerAttributionView; any other root
    // throws ClassCastException at creation.
    val row = parent.inflate(R.layout.ic__cellar_tracker_attribution) as ICCellarTrackerAttributionView
    return ILSimpleViewHolder(row)
  }

  override fun onBind(
    holder: ILSimpleViewHolder<ICCellarTrackerAttributionView>,
    model: RenderModel,
    position: Int
  ) {
    val view = holder.view
    view.bind(model.isIdsEnabled, model.image, model.attribution)
    // Padding is converted from dp to pixels on every bind: 16 dp on left, top and right, and 8 dp
    // at the bottom.
    val padding16 = ILDisplayUtils.dpToPx(16)
    val padding8 = ILDisplayUtils.dpToPx(8)
    view.setPadding(padding16, padding16, padding16, padding8)
  }

  /**
   * Data class equality lets the list compare rows by flag, image and text.
   */
  data class RenderModel(
    val isIdsEnabled: Boolean,
    val image: ICImageModel,
    val attribution: String
  )
}

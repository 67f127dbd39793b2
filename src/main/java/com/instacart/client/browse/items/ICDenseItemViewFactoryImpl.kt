/*
 * Inflates the stacked-item row layout and checks that each child view the item renderer relies on
 * is present before handing back the root. The checks run in a fixed order. The first absent ID
 * ends the chain, and its resource name goes into the thrown exception. The lookup results serve
 * only as a check and are not kept. The root's class is checked only by the final cast, which
 * throws ClassCastException if the layout root is not an ICV3ItemView.
 */
package com.instacart.client.browse.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.instacart.client.core.views.text.ICNonActionTextView
import com.instacart.client.core.views.text.ICParallelogramTextView
import com.instacart.client.core.views.text.ICRoundBadgeView
import com.instacart.client.core.views.text.ICSquareTextView
import com.instacart.client.core.views.text.ICTextView
import com.instacart.client.items.ICV3ItemRenderView
import com.instacart.client.items.views.ICV3ItemView
import com.instacart.client.starmarket.R
import com.instacart.client.ui.ICProgressBar
import com.instacart.client.ui.images.ICSquareImageView

class ICDenseItemViewFactoryImpl : ICDenseItemViewFactory {

  override fun createView(parent: ViewGroup): ICV3ItemRenderView {
    // Passing the parent with attachToRoot false applies its layout params without adding the
    // view. The caller stays responsible for attaching it.
    val view = LayoutInflater.from(parent.context).inflate(R.layout.ic__module_row_stacked_item, parent, false)
    // Every required child must be present; the first missing one is reported
    val missingId = when {
      // Each lookup searches the inflated view's descendants by ID. The type argument is only a
      // generic cast and does not check the child's class. A new required child needs its own
      // branch above the else.
      ViewBindings.findChildViewById<TextView>(view, R.id.ic__browse_featured_label_bottom) == null -> R.id.ic__browse_featured_label_bottom
      ViewBindings.findChildViewById<TextView>(view, R.id.ic__browse_featured_label_top) == null -> R.id.ic__browse_featured_label_top
      ViewBindings.findChildViewById<ICSquareTextView>(view, R.id.ic__browse_text_cartbadge) == null -> R.id.ic__browse_text_cartbadge
      ViewBindings.findChildViewById<ICNonActionTextView>(view, R.id.ic__browse_text_disclaimer) == null -> R.id.ic__browse_text_disclaimer
      ViewBindings.findChildViewById<ICTextView>(view, R.id.ic__browse_text_sale) == null -> R.id.ic__browse_text_sale
      ViewBindings.findChildViewById<ICNonActionTextView>(view, R.id.ic__browse_text_soldouttag) == null -> R.id.ic__browse_text_soldouttag
      ViewBindings.findChildViewById<FrameLayout>(view, R.id.ic__browse_view_cartbadge) == null -> R.id.ic__browse_view_cartbadge
      ViewBindings.findChildViewById<ICNonActionTextView>(view, R.id.ic__browse_view_displayname) == null -> R.id.ic__browse_view_displayname
      ViewBindings.findChildViewById<ICParallelogramTextView>(view, R.id.ic__browse_view_featuredbadge) == null -> R.id.ic__browse_view_featuredbadge
      ViewBindings.findChildViewById<ICSquareImageView>(view, R.id.ic__browse_view_picture) == null -> R.id.ic__browse_view_picture
      ViewBindings.findChildViewById<ICProgressBar>(view, R.id.ic__browse_view_priceloadingindicator) == null -> R.id.ic__browse_view_priceloadingindicator
      ViewBindings.findChildViewById<ICNonActionTextView>(view, R.id.ic__browse_view_size) == null -> R.id.ic__browse_view_size
      ViewBindings.findChildViewById<ICNonActionTextView>(view, R.id.ic__browse_view_supportive_price) == null -> R.id.ic__browse_view_supportive_price
      ViewBindings.findChildViewById<ICNonActionTextView>(view, R.id.ic__browse_view_toppricequantity) == null -> R.id.ic__browse_view_toppricequantity
      ViewBindings.findChildViewById<ICRoundBadgeView>(view, R.id.ic__item_rating_badge) == null -> R.id.ic__item_rating_badge
      ViewBindings.findChildViewById<ICNonActionTextView>(view, R.id.ic__itemdetail_text_coupon) == null -> R.id.ic__itemdetail_text_coupon
      ViewBindings.findChildViewById<View>(view, R.id.ic__itemview_disabled_view_opacity) == null -> R.id.ic__itemview_disabled_view_opacity
      ViewBindings.findChildViewById<View>(view, R.id.ic__itemview_qty_picker_view_opacity) == null -> R.id.ic__itemview_qty_picker_view_opacity
      ViewBindings.findChildViewById<ImageButton>(view, R.id.ic__itemview_view_quickadd) == null -> R.id.ic__itemview_view_quickadd
      ViewBindings.findChildViewById<ImageButton>(view, R.id.ic__itemview_view_quickreplacement) == null -> R.id.ic__itemview_view_quickreplacement
      ViewBindings.findChildViewById<FrameLayout>(view, R.id.ic__stacked_item_container_image) == null -> R.id.ic__stacked_item_container_image
      else -> return view as ICV3ItemView
    }
    // The name has the form package:type/entry, so it names the missing view rather than a bare
    // integer.
    val resourceName = view.resources.getResourceName(missingId)
    // For example, a layout lacking the sale text view fails with "Missing required view with ID:
    // <package>:id/ic__browse_text_sale".
    throw NullPointerException("Missing required view with ID: $resourceName")
  }
}

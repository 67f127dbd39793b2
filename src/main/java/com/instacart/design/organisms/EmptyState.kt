/*
 * Immutable model for an empty screen: a required title with an optional description, action and
 * image, fed to EmptyStateView.setConfiguration.
 */
package com.instacart.design.organisms

import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Image
import android.widget.ImageView
import androidx.annotation.DrawableRes

data class EmptyState(
  val title: CharSequence,
  val description: CharSequence? = null,
  val action: Action? = null,
  val image: Image? = null,
) {
  data class Action(
    val text: CharSequence,
    val onSelected: () -> Unit,
  )

  /**
   * Each constant shows its bundled drawable through the Image interface, so it can be used
   * directly as an EmptyState image.
   */
  enum class Illustration(@DrawableRes val resourceId: Int) : Image {
    CONSUMER_PRODUCTS(R.drawable.ds_empty_state_consumer_product),
    GENERIC(R.drawable.ds_empty_state_generic),
    GROCERY(R.drawable.ds_empty_state_grocery),
    SHOPPER(R.drawable.ds_empty_state_shopper);

    override fun apply(view: ImageView) {
      view.setImageResource(resourceId)
    }
  }
}

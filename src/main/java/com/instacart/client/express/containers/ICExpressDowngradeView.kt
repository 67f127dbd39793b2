/*
 * Renders the downgrade container. On inflation it turns off the nested membership choice view's
 * own background and draws a bottom-only border shape behind both views. `setBackground` loads a
 * server image list into the backdrop image view through the context's Coil image loader.
 */
package com.instacart.client.express.containers

import android.content.Context
import android.graphics.drawable.ShapeDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import coil.imageLoader
import coil.request.ImageRequest
import com.instacart.client.api.images.ICGraphicsImageList
import com.instacart.client.core.ICContexts
import com.instacart.client.core.bindView
import com.instacart.client.express.modules.ICMembershipChoiceView
import com.instacart.client.starmarket.R
import com.instacart.client.ui.drawable.ICBorderShape

class ICExpressDowngradeView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
  private val backgroundView by bindView<ImageView>(R.id.ic__express_background)
  val membershipChoice by bindView<ICMembershipChoiceView>(R.id.ic__membership_choice_view)

  override fun onFinishInflate() {
    super.onFinishInflate()
    // The container supplies the backdrop, so the nested choice view's background is switched off
    // before this view's shape is set.
    membershipChoice.showBackground(false)
    background = ShapeDrawable(
      ICBorderShape(
        listOf(ICBorderShape.Border.BOTTOM),
        ContextCompat.getColor(context, R.color.ic__express_countour_account),
        ContextCompat.getColor(context, R.color.ic__backdrop),
        0f
      )
    )
  }

  fun setBackground(imageSet: ICGraphicsImageList) {
    // The image is only shown in light mode
    if (ICContexts.isAppInLightMode(context)) {
      val imageLoader = backgroundView.context.imageLoader
      // The alt text of the first image becomes the accessibility description; it is null when the
      // list is empty.
      backgroundView.contentDescription = imageSet.firstOrNull()?.image?.alt
      val request = ImageRequest.Builder(backgroundView.context)
        .data(imageSet)
        .target(backgroundView)
        .build()
      // Loading is asynchronous. In dark mode nothing is requested, so the image view keeps
      // whatever it already showed.
      imageLoader.enqueue(request)
    }
  }
}

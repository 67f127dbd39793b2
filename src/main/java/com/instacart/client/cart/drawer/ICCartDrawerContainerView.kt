/*
 * Forces the cart drawer container to a fixed width: after the normal FrameLayout measurement it
 * replaces the measured width with drawerWidth and passes heightMeasureSpec through.
 */
package com.instacart.client.cart.drawer

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.instacart.client.ui.ICDisplays
import com.instacart.library.util.ILDisplayUtils

class ICCartDrawerContainerView constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    setMeasuredDimension(
        View.MeasureSpec.makeMeasureSpec(drawerWidth.toInt(), View.MeasureSpec.EXACTLY),
        heightMeasureSpec)
  }

  /**
   * Recomputed on each read: full screen width in single-column layouts, otherwise the standard
   * drawer width.
   */
  val drawerWidth: Float
    get() = if (ICDisplays.isSingleColumnUI(resources)) {
      // always keep the cart drawer full width in compact layouts
      ILDisplayUtils.getScreenWidth().toFloat()
    } else {
      ICDisplays.getStandardDrawerWidth(context, true)
    }
}

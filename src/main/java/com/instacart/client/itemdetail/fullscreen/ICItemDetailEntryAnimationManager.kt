/*
 * Records where the item image sits on screen so an entry transition can start from it. It returns
 * null when there is no image view or when fragment transitions are not animated.
 */
package com.instacart.client.itemdetail.fullscreen

import android.app.Activity
import android.graphics.RectF
import android.widget.ImageView
import com.instacart.client.ui.ICAnimationDelegate
import com.instacart.client.ui.ICDisplays

class ICItemDetailEntryAnimationManager(
  val animationDelegate: ICAnimationDelegate
) {
  fun createAnimationModel(
    activity: Activity,
    itemId: String,
    isAnimated: Boolean,
    view: ImageView?
  ): ICEntryAnimationModel? {
    // Square bounds of the item image in window coordinates, shifted up by the status bar height.
    return if (view != null && animationDelegate.isFragmentTransitionAnimated()) {
      val statusBarHeight = ICDisplays.getStatusBarHeight(activity).toInt()
      // getLocationInWindow fills this two-slot array with x first, then y.
      val imageViewItemShape = IntArray(2)
      view.getLocationInWindow(imageViewItemShape)
      val left = imageViewItemShape[0]
      val top = imageViewItemShape[1] - statusBarHeight
      val right = left + view.width
      // For example, an image at (16, 200) that is 360 px wide, with a 24 px status bar, gives the
      // rect (16, 176, 376, 536).
      val bottom = top + view.width
      val rect = RectF(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())
      ICEntryAnimationModel(itemId, isAnimated, rect)
    } else {
      null
    }
  }
}

package com.instacart.client.browse.notification

import android.view.MotionEvent
import android.view.View
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper
import com.jakewharton.rxrelay3.PublishRelay

/**
 * Drag callback that lets the user swipe a view horizontally to dismiss it.
 *
 * @param canSwipeDismissView Decides whether the given view may currently be swiped away.
 * Dismissed views are emitted on [dismissEventRelay].
 */
class ICSwipeToDismissHelper(
  val canSwipeDismissView: (View) -> Boolean
) : ViewDragHelper.Callback() {
  /**
   * Emits a view when its release ends in a dismissal, either through the posted settle callback
   * or right away when there is nothing left to settle.
   */
  val dismissEventRelay = PublishRelay.create<View>()

  // Internal variables
  var activePointerId = MotionEvent.INVALID_POINTER_ID
  /**
   * Left edge at capture time. The clamp range, alpha fade and dismiss distance are all measured
   * from it.
   */
  var originalCapturedViewLeft: Int = 0
  lateinit var viewDragHelper: ViewDragHelper

  // Configurations
  // 0: start to end, 1: end to start, 2: any direction
  var swipeDirection: Int = 2


  /**
   * The minimum drag that should occur before we allow the view to be dismissed. View's width *
   * this value.
   */
  var dragDismissThreshold: Float = 0.5f

  /**
   * The multiplier that changes the alpha depending on the distance swiped of the view.
   */
  var alphaEndSwipeDistance: Float = 0.5f

  /**
   * Travel is limited to one view width from the captured edge in the allowed direction, and RTL
   * mirrors directions 0 and 1. For example, width 300, origin 0, direction 0 in LTR gives the
   * range 0..300.
   */
  override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
    val min: Int
    val max: Int

    val isRtl = ViewCompat.getLayoutDirection(child) == ViewCompat.LAYOUT_DIRECTION_RTL
    if (swipeDirection == 0) {
      if (isRtl) {
        min = originalCapturedViewLeft - child.width
        max = originalCapturedViewLeft
      } else {
        min = originalCapturedViewLeft
        max = originalCapturedViewLeft + child.width
      }
    } else if (swipeDirection == 1) {
      if (isRtl) {
        min = originalCapturedViewLeft
        max = originalCapturedViewLeft + child.width
      } else {
        min = originalCapturedViewLeft - child.width
        max = originalCapturedViewLeft
      }
    } else {
      // Default is "Any"
      min = originalCapturedViewLeft - child.width
      max = originalCapturedViewLeft + child.width
    }

    return Math.min(Math.max(min, left), max)
  }

  /**
   * Vertical position never changes during a drag.
   */
  override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
    return child.top
  }

  /**
   * A non-zero range lets ViewDragHelper treat horizontal movement as a drag.
   */
  override fun getViewHorizontalDragRange(child: View): Int {
    return child.width
  }

  override fun onViewDragStateChanged(state: Int) {}

  override fun onViewCaptured(capturedChild: View, activePointerId: Int) {
    this.activePointerId = activePointerId
    originalCapturedViewLeft = capturedChild.left
  }

  /**
   * Fades only when moved toward the right. With width 400 and multiplier 0.5, alpha is 1 at +0,
   * 0.5 at +100 and 0 at +200, and leftward drags keep alpha 1.
   */
  override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
    val startAlphaSwipeDistance = originalCapturedViewLeft + changedView.width * 0.0f
    val endAlphaSwipeDistance =
      originalCapturedViewLeft + changedView.width * alphaEndSwipeDistance
    if (left <= startAlphaSwipeDistance) {
      changedView.alpha = 1f
    } else if (left >= endAlphaSwipeDistance) {
      changedView.alpha = 0f
    } else {
      val dist = left.toFloat()
      var fraction =
        (dist - startAlphaSwipeDistance) / (endAlphaSwipeDistance - startAlphaSwipeDistance)
      fraction = 1f - fraction
      changedView.alpha = Math.min(Math.max(0f, fraction), 1f)
    }
  }

  override fun onViewReleased(child: View, xvel: Float, yvel: Float) {
    // Reset the active pointer ID
    activePointerId = MotionEvent.INVALID_POINTER_ID
    val childWidth = child.width

    val dismiss: Boolean
    // Any non-zero fling dismisses in direction 2. Directions 0 and 1 dismiss only when the fling
    // heads the allowed way, mirrored for RTL.
    if (xvel != 0f) {
      if (child.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
        if (swipeDirection == 0) {
          dismiss = xvel < 0f
        } else if (swipeDirection == 1) {
          dismiss = xvel > 0f
        } else {
          dismiss = swipeDirection == 2
        }
      } else {
        if (swipeDirection == 0) {
          dismiss = xvel > 0f
        } else if (swipeDirection == 1) {
          dismiss = xvel < 0f
        } else {
          dismiss = swipeDirection == 2
        }
      }

    } else {
      // Without a fling, the view dismisses once it has been dragged at least the rounded width
      // times the threshold either way, e.g. 300 * 0.5 = 150 px.
      val distance = child.left - originalCapturedViewLeft
      val thresholdDistance = Math.rint((childWidth * dragDismissThreshold).toDouble()).toFloat()
      dismiss = Math.abs(distance) >= thresholdDistance
    }

    val finalLeft: Int
    if (dismiss) {
      finalLeft = if (child.left < originalCapturedViewLeft) originalCapturedViewLeft - childWidth else originalCapturedViewLeft + childWidth
    } else {
      finalLeft = originalCapturedViewLeft
    }

    // True means the settle animation still has frames to run, so completion is driven from the
    // posted callback.
    if (viewDragHelper.settleCapturedViewAt(finalLeft, child.top)) {
      ViewCompat.postOnAnimation(
        child,
        SettleRunnable(viewDragHelper, child, dismiss, dismissEventRelay::accept)
      )
    } else {
      if (dismiss) {
        dismissEventRelay.accept(child)
      }
    }
  }

  override fun tryCaptureView(view: View, pointerId: Int): Boolean {
    // Only one pointer may hold a view at a time, and the id is reset on release.
    return activePointerId == MotionEvent.INVALID_POINTER_ID && canSwipeDismissView(view)
  }
}

/**
 * Drives the drag helper's settle animation frame by frame; once it stops, a dismissed view is
 * reported.
 */
private class SettleRunnable(
  private val viewDragHelper: ViewDragHelper,
  private val view: View,
  private val dismiss: Boolean,
  private val onDismissed: (View) -> Unit
) : Runnable {
  override fun run() {
    if (viewDragHelper.continueSettling(true)) {
      ViewCompat.postOnAnimation(view, this)
    } else if (dismiss) {
      onDismissed(view)
    }
  }
}

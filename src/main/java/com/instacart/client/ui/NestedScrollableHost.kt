/*
 * Wraps one scrollable child inside a paging or scrolling ancestor. On touch down it stops the
 * parent from intercepting. On each move past the touch slop, it either keeps the gesture for the
 * child or hands it back to the parent. The nearest ViewPager2 or ICPrioritizedRecyclerView above
 * sets the axis.
 */
package com.instacart.client.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.instacart.client.cart.drawer.ICPrioritizedRecyclerView
import kotlin.math.absoluteValue
import kotlin.math.sign

/**
 * Enables nested scrolling of the child inside a scrolling parent.
 */
class NestedScrollableHost @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

  private var touchSlop = 0
  private var initialX = 0f
  private var initialY = 0f

  private val child: View? get() = if (childCount > 0) getChildAt(0) else null
  /**
   * Walks up the ancestors. A ViewPager2 supplies its orientation, and an
   * ICPrioritizedRecyclerView counts as horizontal. An ancestor that is both ViewPager2 and
   * RecyclerView ends the search with null, as does reaching the root; FrameLayout then handles
   * the touch alone.
   */
  private val orientation: Int?
    get() {
      var parent = (parent as? View)
      while (parent != null) {
        if (parent is ViewPager2 && parent is RecyclerView) break
        if (parent is ViewPager2) {
          return parent.orientation
        } else if (parent is ICPrioritizedRecyclerView) {
          return RecyclerView.HORIZONTAL
        }

        parent = parent.parent as? View
      }
      return null
    }

  init {
    touchSlop = ViewConfiguration.get(context).scaledTouchSlop
  }

  fun canChildScroll(orientation: Int, delta: Float): Boolean {
    // Negates delta because a finger moving right (positive dx) asks whether content can scroll
    // toward direction -1.
    val direction = -delta.sign.toInt()
    when (orientation) {
      RecyclerView.HORIZONTAL -> return child?.canScrollHorizontally(direction) ?: false
      RecyclerView.VERTICAL -> return child?.canScrollVertically(direction) ?: false
      else -> throw IllegalArgumentException()
    }
  }

  override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
    orientation?.let { orientation ->
      if (!canChildScroll(orientation, -1f) && !canChildScroll(orientation, 1f)) {
        return super.onInterceptTouchEvent(ev)
      }
      if (ev.action == MotionEvent.ACTION_DOWN) {
        initialX = ev.x
        initialY = ev.y
        parent.requestDisallowInterceptTouchEvent(true)
      } else if (ev.action == MotionEvent.ACTION_MOVE) {
        val dx = ev.x - initialX
        val dy = ev.y - initialY
        val possiblyHoriz = orientation == RecyclerView.HORIZONTAL

        // The cross axis is weighted by half. With horizontal orientation, dx 20 and dy 30 become
        // 10 and 30, so scaledDy > scaledDx and the parent may intercept again.
        val scaledDx = dx.absoluteValue * if (possiblyHoriz) .5f else 1f
        val scaledDy = dy.absoluteValue * if (possiblyHoriz) 1f else .5f

        if (scaledDx > touchSlop || scaledDy > touchSlop) {
          val horizontal = possiblyHoriz && scaledDy > scaledDx
          val vertical = !possiblyHoriz && scaledDy <= scaledDx
          if (horizontal || vertical) {
            parent.requestDisallowInterceptTouchEvent(false)
          } else if (canChildScroll(orientation, if (possiblyHoriz) dx else dy)) {
            parent.requestDisallowInterceptTouchEvent(true)
          } else {
            parent.requestDisallowInterceptTouchEvent(false)
          }
        }
      }
    }

    return super.onInterceptTouchEvent(ev)
  }
}

package com.instacart.client.ui.richcollapsingtopnavigation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * Shows or hides an animated part of the header.
 */
interface ICStickyViewAnimationDelegate {
  fun show()
  fun hide()
}

/**
 * Hides the views of its delegates once the app bar it depends on has collapsed, and shows them
 * again when it expands.
 */
class ICStickyViewBehavior(context: Context?, attrs: AttributeSet?) : CoordinatorLayout.Behavior<View>(context, attrs) {
  val hideShowAnimationDelegates = mutableListOf<ICStickyViewAnimationDelegate>()
  private var shown = true

  override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean = dependency is AppBarLayout

  override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
    val appBar = dependency as AppBarLayout
    val collapsed = appBar.totalScrollRange > 0 && abs(appBar.top) >= appBar.totalScrollRange
    if (shown == collapsed) {
      shown = !collapsed
      hideShowAnimationDelegates.forEach { if (shown) it.show() else it.hide() }
    }
    return false
  }
}

class ICStickyImageViewAnimationDelegate(private val view: ImageView) : ICStickyViewAnimationDelegate {
  override fun show() {
    view.animate().scaleX(1f).scaleY(1f).alpha(1f).start()
  }

  override fun hide() {
    view.animate().scaleX(0f).scaleY(0f).alpha(0f).start()
  }
}

class ICStickyTextViewAnimationDelegate(private val view: TextView) : ICStickyViewAnimationDelegate {
  override fun show() {
    view.animate().alpha(1f).start()
  }

  override fun hide() {
    view.animate().alpha(0f).start()
  }
}

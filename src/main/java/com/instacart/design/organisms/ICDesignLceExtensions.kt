/*
 * Extensions that add a full-size loading/error container to a TopNavigationLayout and return an
 * ICLceRenderer builder wired to it. The builder's show callback toggles the container and the
 * caller's content in opposite directions.
 */
package com.instacart.design.organisms

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.instacart.client.core.views.util.toViewParent
import com.instacart.client.starmarket.R
import com.instacart.client.ui.lce.ICLceRenderer
import com.instacart.client.ui.lce.ICLoadingErrorScreen

/**
 * Overload that maps the show flag to VISIBLE or GONE on a single content view.
 */
fun TopNavigationLayout.createLceRenderer(contentView: View): ICLceRenderer.Builder {
  return createLceRenderer { show ->
    contentView.visibility = if (show) View.VISIBLE else View.GONE
  }
}

fun TopNavigationLayout.createLceRenderer(
    showContent: (Boolean) -> Unit
): ICLceRenderer.Builder {
  val container = FrameLayout(context)
  ViewGroup.inflate(context, R.layout.ic__core_view_standardviews, container)
  // Copies the layout's fitsSystemWindows flag, so the container handles insets the same way.
  container.fitsSystemWindows = this.fitsSystemWindows

  addView(container, CoordinatorLayout.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.MATCH_PARENT
  ).apply {
    // The container is laid out through ViewBelowAppBarBehavior as its CoordinatorLayout behavior.
    behavior = ViewBelowAppBarBehavior()
  })

  // When show is true the container is GONE and true goes to showContent; when false the container
  // is VISIBLE and false is passed on.
  return ICLceRenderer.Builder(ICLoadingErrorScreen(container.toViewParent()), { show ->
    container.visibility = if (show) View.GONE else View.VISIBLE
    showContent(show)
  })
}

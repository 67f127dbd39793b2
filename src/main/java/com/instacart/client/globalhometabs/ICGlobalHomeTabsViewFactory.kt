/*
 * Inflates the tabs screen layout, finds the bottom navigation and page container by id, wraps
 * them in a binding and builds the screen from it.
 */
package com.instacart.client.globalhometabs

import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.instacart.client.starmarket.R
import com.instacart.client.storefront.impl.databinding.IcStorefrontHeaderBinding
import com.instacart.design.organisms.BottomNavigationView
import com.instacart.formula.android.FeatureView
import com.instacart.formula.android.LayoutViewFactory
import com.instacart.formula.android.ViewInstance

class ICGlobalHomeTabsViewFactory(
    val component: ICGlobalHomeTabsFeatureFactory.Component
) : LayoutViewFactory<ICGlobalHomeTabsRenderModel>(R.layout.ic__global_home_tabs_screen) {

  override fun ViewInstance.create(): FeatureView<ICGlobalHomeTabsRenderModel> {
    val view = view
    // Tracks which required id was not found; for example, if the navigation view exists but
    // page_container does not, it becomes page_container before the throw.
    var missingId = R.id.bottom_navigation_view
    val bottomNavigationView = ViewBindings.findChildViewById<BottomNavigationView>(view, R.id.bottom_navigation_view)
    if (bottomNavigationView != null) {
      val root = view as ConstraintLayout
      val pageContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.page_container)
      if (pageContainer != null) {
        // The root ConstraintLayout fills two of the binding's slots, and the screen later casts
        // rootView back to ConstraintLayout.
        val binding = IcStorefrontHeaderBinding(root, bottomNavigationView, root, pageContainer)
        val screen = ICGlobalHomeTabsScreen(binding)
        return featureView(screen, screen.pageRenderView)
      }
      missingId = R.id.page_container
    }
    // Reached only when a lookup failed; the message names the resource of missingId.
    val resourceName = view.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }
}

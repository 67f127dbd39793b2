/*
 * Inflates the home category loading placeholder, finds its required child views one after
 * another, and wraps them in a binding for an adapter view instance. Each lookup runs only if the
 * previous one succeeded. The first missing child stops the chain, and its id names the view in
 * the thrown exception. The returned instance binds nothing, because its callback ignores the Unit
 * item.
 */
package com.instacart.client.home.categories

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.deliveryhandoff.databinding.IcModuleRowButtonBinding
import com.instacart.client.starmarket.R
import com.instacart.design.organisms.loading.LoadingText
import com.instacart.design.organisms.loading.ShimmerFrameLayout

class ICHomeCategoryLoadingViewInstanceFactory : (ICViewArguments) -> ICViewInstance<Unit> {
  override fun invoke(build: ICViewArguments): ICViewInstance<Unit> {
    // The attachToRoot argument is false, so the parent is used only for layout params and the
    // view is not attached here.
    val view = build.inflater.inflate(R.layout.ic__home_category_loading, build.parent, false)
    // Tracks the id of the child view being looked up, for the error message if it is missing.
    var missingId = R.id.home_category
    val homeCategory = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.home_category)
    if (homeCategory != null) {
      missingId = com.google.android.material.R.id.icon
      val icon = ViewBindings.findChildViewById<View>(view, com.google.android.material.R.id.icon)
      if (icon != null) {
        missingId = R.id.loading_badge
        val loadingBadge = ViewBindings.findChildViewById<LoadingText>(view, R.id.loading_badge)
        if (loadingBadge != null) {
          missingId = R.id.loading_label
          val loadingLabel = ViewBindings.findChildViewById<LoadingText>(view, R.id.loading_label)
          if (loadingLabel != null) {
            // The inflated root must be a ShimmerFrameLayout, or this cast throws.
            val binding: ViewBinding = IcModuleRowButtonBinding(view as ShimmerFrameLayout, homeCategory, icon,
                loadingBadge, loadingLabel)
            return ICViewInstance(binding.root,
                null,
                null,
                ICHomeCategoryBindingCallback(binding))
          }
        }
      }
    }
    // Reached only after a lookup returned null. For example, if the badge is absent, missingId
    // still holds loading_badge's id.
    val resourceName = view.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }
}

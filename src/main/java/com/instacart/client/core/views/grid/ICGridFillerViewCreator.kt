/*
 * A function object that creates a bare View in the parent's context with the ic__backdrop color
 * as its background; the view is not added to parent.
 */
package com.instacart.client.core.views.grid

import android.view.View
import android.view.ViewGroup
import com.instacart.client.starmarket.R

class ICGridFillerViewCreator : (ViewGroup) -> View {
  override fun invoke(parent: ViewGroup): View {
    return View(parent.context).apply {
      setBackgroundResource(R.color.ic__backdrop)
    }
  }
}

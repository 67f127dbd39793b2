package com.instacart.client.home.categories

import androidx.viewbinding.ViewBinding

/**
 * Holds the binding so the view instance keeps it alive with the view.
 */
class ICHomeCategoryBindingCallback(
    val binding: ViewBinding
) : (Unit) -> Unit {
  // The loading placeholder has no data to bind.
  override fun invoke(p1: Unit) {
  }
}

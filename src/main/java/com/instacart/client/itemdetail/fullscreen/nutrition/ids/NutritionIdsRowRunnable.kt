/*
 * Defers a binder call: invoking this runs the stored binder against the stored view binding.
 */
package com.instacart.client.itemdetail.fullscreen.nutrition.ids

import androidx.viewbinding.ViewBinding

class NutritionIdsRowRunnable(
  private val binder: Function1<ViewBinding, Unit>,
  private val binding: ViewBinding
): () -> Unit {
  override fun invoke() {
    binder.invoke(binding)
  }
}

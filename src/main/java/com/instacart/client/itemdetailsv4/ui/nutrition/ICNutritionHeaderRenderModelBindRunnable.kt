package com.instacart.client.itemdetailsv4.ui.nutrition

import androidx.viewbinding.ViewBinding

// Runs the given block against the binding.
internal class ICNutritionHeaderRenderModelBindRunnable(
  private val thisRun: (ViewBinding) -> Unit,
  private val binding: ViewBinding
) : () -> Unit {
  /**
   * Calls the block with the stored binding each time it is invoked.
   */
  override fun invoke() = thisRun(binding)
}

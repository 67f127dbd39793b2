/*
 * Runs the captured block on a fixed binding when called with no arguments.
 */
package com.instacart.client.home.categories

import androidx.viewbinding.ViewBinding

class ICHomeCategoryBindingAction(
    val block: (ViewBinding) -> Unit,
    val binding: ViewBinding
) : () -> Unit {
  override fun invoke() = block.invoke(binding)
}

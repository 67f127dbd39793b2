/*
 * Defers a one-argument function and later calls it with the stored binding as its argument.
 */
package com.instacart.client.recipes.recipedetails.delegates

import androidx.viewbinding.ViewBinding

internal class ICRecipePageTextBindRunner(private val thisRun: (Any) -> Unit, private val binding: ViewBinding) : () -> Unit {
  override fun invoke() = thisRun.invoke(binding)
}

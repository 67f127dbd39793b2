/*
 * Wraps a binding function together with a view binding so that the pair can run later with no
 * arguments.
 */
package com.instacart.client.recipes.recipedetails.delegates

import androidx.viewbinding.ViewBinding

internal class ICRetailerCardBindRunner(
    private val thisRun: (ViewBinding) -> Unit,
    private val binding: ViewBinding
) : () -> Unit {
    override fun invoke() {
        thisRun.invoke(binding)
    }
}

/*
 * Wraps runThis and a fixed binding as a no-argument function, so the call runs later, when invoke
 * is called.
 */
package com.instacart.client.recipes.recipedetails.delegates

import androidx.viewbinding.ViewBinding

class ICRecipeInstructionBindRunner(
    private val runThis: (ViewBinding) -> Unit,
    private val binding: ViewBinding
) : () -> Unit {

    override fun invoke() {
        runThis(binding)
    }
}

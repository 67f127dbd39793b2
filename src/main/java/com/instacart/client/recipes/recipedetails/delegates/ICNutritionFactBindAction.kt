/*
 * Stores a binding with a function, so a later call with no arguments runs the function on that
 * binding.
 */
package com.instacart.client.recipes.recipedetails.delegates

import androidx.viewbinding.ViewBinding

class ICNutritionFactBindAction(
    private val thisRun: (ViewBinding) -> Unit,
    private val binding: ViewBinding
): (() -> Unit) {
    override fun invoke() {
        thisRun(binding)
    }
}

/*
 * Wraps a callback and a ViewBinding as a no-argument function. Invoking it runs the callback once
 * on that binding, on each call.
 */
package com.instacart.client.itemdetail.fullscreen.nutrition.ids

import androidx.viewbinding.ViewBinding

internal class ICNutritionHeaderRowIdsBindAction(
    private val thisRun: (ViewBinding) -> Unit,
    private val binding: ViewBinding
) : Function0<Unit> {
    override fun invoke() {
        invokeRun()
    }

    private fun invokeRun() {
        thisRun.invoke(binding)
    }
}

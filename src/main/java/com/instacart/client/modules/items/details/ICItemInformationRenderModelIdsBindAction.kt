/*
 * Turns a function that takes a ViewBinding into a no-argument callable by passing it the stored
 * binding on each invoke.
 */
package com.instacart.client.modules.items.details

import androidx.viewbinding.ViewBinding

private class ICItemInformationRenderModelIdsBindAction(
    val thisRun: (ViewBinding) -> Unit,
    private val binding: ViewBinding
) : () -> Unit {
    override fun invoke() {
        thisRun.invoke(binding)
    }
}

/*
 * Packs a block and a view binding into a no-argument function that runs the block on that
 * binding.
 */
package com.instacart.client.itemdetailsv4.ui

import androidx.viewbinding.ViewBinding

class ICItemExpressUpsellRenderModelBindRunner(
    private val thisRun: (ViewBinding) -> Unit,
    val binding: ViewBinding
): () -> Unit {
    override fun invoke() = runBlock()

    fun runBlock() {
        thisRun(binding)
    }
}

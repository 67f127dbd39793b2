/*
 * Defers a bind: invoking the runner applies the stored block to the stored view binding.
 */
package com.instacart.client.itemdetailsv4.ui

import androidx.viewbinding.ViewBinding

class ICItemInformationBindRunner(
    private val block: (ViewBinding) -> Unit,
    private val binding: ViewBinding
) : () -> Unit {
    override fun invoke() {
        block(binding)
    }
}

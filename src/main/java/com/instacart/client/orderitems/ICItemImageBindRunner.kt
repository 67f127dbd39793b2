package com.instacart.client.orderitems

import androidx.viewbinding.ViewBinding

// Runs the bind block against the captured binding.
class ICItemImageBindRunner(
    val function: (ViewBinding) -> Unit,
    val binding: ViewBinding,
) : () -> Unit {
    /**
     * Calls the stored block with the stored binding each time it is invoked.
     */
    override fun invoke() {
        function(binding)
    }
}

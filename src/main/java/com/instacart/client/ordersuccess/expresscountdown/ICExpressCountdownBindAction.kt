/*
 * Pairs a block with one view binding so the block can run later as a plain no-argument callback.
 */
package com.instacart.client.ordersuccess.expresscountdown

import androidx.viewbinding.ViewBinding

class ICExpressCountdownBindAction(
    private val runBlock: (ViewBinding) -> Unit, 
    private val binding: ViewBinding, 
) : (() -> Unit) {
    override fun invoke() {
        runBlock.invoke(binding)
    }
}

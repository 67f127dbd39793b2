/*
 * Defers a bind: invoking it runs the stored block on the stored binding, taking no arguments.
 */
package com.instacart.client.orderstatus.progress

import androidx.viewbinding.ViewBinding

class ProgressBindThunk<VB: ViewBinding>(
    private val runBlock: (VB) -> Unit,
    private val binding: VB
) : Function0<Unit> {
    override fun invoke() {
        return runBlock(binding)
    }
}

/*
 * Wraps a view binding and an action on it into a no-argument function that applies the action to
 * that binding when called.
 */
package com.instacart.client.ordersuccess.universaltrials

import androidx.viewbinding.ViewBinding

class ICExpressUniversalTrialsOrderSuccessBindAction<VB : ViewBinding>(
    private val action: (VB) -> Unit,
    private val binding: VB
) : () -> Unit {

    override fun invoke() {
        action(binding)
    }
}

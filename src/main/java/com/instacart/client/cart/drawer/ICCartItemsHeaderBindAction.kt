/*
 * Defers running a function on a stored binding until this no-argument action is invoked.
 */
package com.instacart.client.cart.drawer

import androidx.viewbinding.ViewBinding

internal class ICCartItemsHeaderBindAction(private val thisRun: (ViewBinding) -> Unit, private val binding: ViewBinding) : () -> Unit {
    override fun invoke() {
        thisRun(binding)
    }
}

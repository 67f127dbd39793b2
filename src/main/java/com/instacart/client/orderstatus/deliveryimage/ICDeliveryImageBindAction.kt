/*
 * Defers a bind: holds a function and a binding, and applies the function to that binding when
 * invoked.
 */
package com.instacart.client.orderstatus.deliveryimage

import androidx.viewbinding.ViewBinding

class ICDeliveryImageBindAction(
    private val function: (ViewBinding) -> Unit,
    private val binding: ViewBinding
) : () -> Unit {
    override fun invoke() {
        function.invoke(binding)
    }
}

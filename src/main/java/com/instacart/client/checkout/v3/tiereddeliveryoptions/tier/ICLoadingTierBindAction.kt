/*
 * Captures a callback and a binding so that a later no-argument call runs the callback on that
 * binding.
 */
package com.instacart.client.checkout.v3.tiereddeliveryoptions.tier

import androidx.viewbinding.ViewBinding

internal class ICLoadingTierBindAction<T : ViewBinding?>(
    val thisRun: (T) -> Unit,
    val binding: T
) : () -> Unit {
    override fun invoke() {
        thisRun.invoke(binding)
    }
}

/*
 * Invoking the action runs the stored extension lambda against the stored view binding.
 */
package com.instacart.client.phonenumber.ui

import androidx.viewbinding.ViewBinding

class ICPhoneNumberInputBindAction<T : ViewBinding>(
    val thisRun: T.() -> Unit,
    val binding: T
) : () -> Unit {
    override fun invoke() = thisRun(binding)
}

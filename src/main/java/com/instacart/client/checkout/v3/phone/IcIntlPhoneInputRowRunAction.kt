package com.instacart.client.checkout.v3.phone

import androidx.viewbinding.ViewBinding

// Runs the given action against the captured binding.
private class IcIntlPhoneInputRowRunAction(
    private val binding: ViewBinding,
    private val thisRun: (ViewBinding) -> Unit,
) : Function0<Unit> {
    /**
     * Runs the stored action against the binding captured at construction.
     */
    override fun invoke() {
        return thisRun(binding)
    }
}

/*
 * Keeps an action together with a binding, so invoking it later runs the action on that binding.
 */
package com.instacart.client.express.account.partnerships.delegates

import androidx.viewbinding.ViewBinding

class ICExpressPartnershipFAQItemRunBinding(
    private val action: (ViewBinding) -> Unit,
    private val binding: ViewBinding
) : () -> Unit {
    override fun invoke() {
        action.invoke(binding)
    }
}

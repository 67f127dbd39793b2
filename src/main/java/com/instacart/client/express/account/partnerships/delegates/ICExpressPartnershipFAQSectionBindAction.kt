/*
 * Wraps a binding callback and its view binding into a no-argument function that runs the callback
 * on that binding.
 */
package com.instacart.client.express.account.partnerships.delegates

import androidx.viewbinding.ViewBinding

class ICExpressPartnershipFAQSectionBindAction(
    val function: (ViewBinding) -> Unit,
    val binding: ViewBinding
) : () -> Unit {
    override fun invoke() {
        function(binding)
    }
}

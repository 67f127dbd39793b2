/*
 * Holds an action and a binding so the action can later run on that binding as a no-argument call.
 */
package com.instacart.client.express.account.partnerships.delegates

import androidx.viewbinding.ViewBinding

class ICExpressPartnershipBenefitsSectionRunBinding(
    private val action: (ViewBinding) -> Unit,
    private val binding: ViewBinding
) : () -> Unit {
    override fun invoke() {
        action.invoke(binding)
    }
}

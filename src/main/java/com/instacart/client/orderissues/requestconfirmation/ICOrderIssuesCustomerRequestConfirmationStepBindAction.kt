/*
 * Pairs an action with one binding as a no-argument function that runs the action on that same
 * binding each time it is invoked.
 */
package com.instacart.client.orderissues.requestconfirmation

import androidx.viewbinding.ViewBinding

class ICOrderIssuesCustomerRequestConfirmationStepBindAction(
    private val action: (ViewBinding) -> Unit,
    private val binding: ViewBinding
) : () -> Unit {
    override fun invoke() {
        action(binding)
    }
}

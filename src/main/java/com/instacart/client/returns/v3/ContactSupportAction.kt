/*
 * Turns a customer-support navigation action into a call to the snapshot input's contactSupport
 * callback.
 */
package com.instacart.client.returns.v3

import com.instacart.client.api.action.ICNavigateToCustomerSupport
import com.instacart.formula.Snapshot

internal class ContactSupportAction(
    private val snapshot: Snapshot<ICReturnsFormulaV3.Input, ICReturnsFormulaV3.State>,
) : (ICNavigateToCustomerSupport) -> Unit {

    override fun invoke(actionData: ICNavigateToCustomerSupport) {
        // Only menuKey is read from the action data and passed on to the callback.
        snapshot.input.contactSupport.invoke(actionData.menuKey)
    }
}

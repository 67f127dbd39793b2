/*
 * Runs a stored action with the view binding as its argument when invoked.
 */
package com.instacart.client.orderissues.itemselection

import androidx.viewbinding.ViewBinding

private class ICOrderIssuesItemSelectionItemBindAction(
    private val action: ((Any?) -> Any?),
    private val binding: ViewBinding
) : () -> Unit {
    override fun invoke() {
        action.invoke(binding)
    }
}

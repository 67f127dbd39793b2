/*
 * Pairs an action with a ViewBinding as a no-argument function that applies the action to that
 * binding.
 */
package com.instacart.client.itemdetailsv4.ui

import androidx.viewbinding.ViewBinding

internal class ItemTitleBindAction(
    val action: (ViewBinding) -> Unit,
    val binding: ViewBinding
) : () -> Unit {

    fun invokeAction() {
        action.invoke(binding)
    }

    override fun invoke() {
        invokeAction()
    }
}

/*
 * Wraps an action and a view binding into a no-argument function; invoking it passes the stored
 * binding to the action.
 */
package com.instacart.client.inspirationtab.adapter

import androidx.viewbinding.ViewBinding

class ICInspirationImageLockupAction(
    private val action: (ViewBinding) -> Unit,
    private val binding: ViewBinding
) : () -> Unit {
    override fun invoke(): Unit = runAction()

    private fun runAction() {
        action.invoke(binding)
    }
}

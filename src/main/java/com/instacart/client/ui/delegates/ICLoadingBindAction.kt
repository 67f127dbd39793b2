/*
 * Packages an action and the binding it needs into a no-argument call that runs it.
 */
package com.instacart.client.ui.delegates

import androidx.viewbinding.ViewBinding

class ICLoadingBindAction(
    private val action: (ViewBinding) -> Unit,
    private val binding: ViewBinding
) : () -> Unit {
    override fun invoke() {
        action.invoke(binding)
    }
}

/*
 * Captures a binding and an action on it; invoking this runs the action with that binding.
 */
package com.instacart.client.homemodules

import androidx.viewbinding.ViewBinding

class ICHomeModulesStoreBindAction<T : ViewBinding>(
    private val action: (T) -> Unit,
    private val binding: T
) : () -> Unit {
    override fun invoke() {
        action.invoke(binding)
    }
}

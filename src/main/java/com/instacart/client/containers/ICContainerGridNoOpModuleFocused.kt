/*
 * Default for onModuleFocused that ignores every focus event it receives.
 */
package com.instacart.client.containers

import com.instacart.client.containers.events.ICModuleFocused

internal object ICContainerGridNoOpModuleFocused : (ICModuleFocused) -> Unit {
    override fun invoke(it: ICModuleFocused) {
        // no op
    }
}

/*
 * Callback that does nothing once a main event navigation is handled.
 */
package com.instacart.client.main.navigation

internal object ICMainEventNoOp : () -> Unit {
    override fun invoke() {}
}

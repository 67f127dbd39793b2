/*
 * Callback that does nothing once an express navigation action is handled.
 */
package com.instacart.client.main.navigation

internal object ICExpressNavigationNoOp : () -> Unit {
    override fun invoke() {}
}

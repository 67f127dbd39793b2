/*
 * Callback with an empty body, handed to DisposableScope by ICFixedComponentScopeFactory, so
 * invoking it runs nothing.
 */
package com.instacart.client

internal object ICFixedComponentScopeNoOpCallback : () -> Unit {
    override fun invoke() {
        // do nothing
    }
}

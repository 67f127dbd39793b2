package com.instacart.client

internal object ICApplicationScopeFactory4Callback : () -> Unit {
    /**
     * Nothing to release when the scope is disposed.
     */
    override fun invoke() {
        // do nothing
    }
}

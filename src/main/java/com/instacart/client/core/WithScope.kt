package com.instacart.client.core

/**
 * A component that owns a scope; the scope is destroyed with the component.
 */
interface WithScope<T : ICScopeManager> {
    fun scopeManager(): T
}

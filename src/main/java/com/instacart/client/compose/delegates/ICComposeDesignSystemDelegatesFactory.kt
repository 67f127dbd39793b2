package com.instacart.client.compose.delegates

import com.instacart.client.core.recycler.ICAdapterDelegate

/**
 * Provides the adapter delegates for the compose design system components.
 */
interface ICComposeDesignSystemDelegatesFactory {
    /**
     * Returns one delegate per design system component, ready to register with an adapter.
     */
    fun delegates(): List<ICAdapterDelegate<*, *>>
}

package com.instacart.client.containers.ui

import com.instacart.client.core.recycler.ICAdapterDelegate

/**
 * The adapter delegates of the rows every container screen may show (loading, spacing, dividers, card shadows,
 * plain text).
 */
interface ICGeneralAdapterDelegateFactory {
    fun createDelegates(): List<ICAdapterDelegate<*, *>>
}

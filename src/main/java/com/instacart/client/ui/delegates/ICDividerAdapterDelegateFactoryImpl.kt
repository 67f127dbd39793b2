/*
 * Meets ICDividerDelegateFactory by returning a new ICDividerAdapterDelegate on each call, the
 * same delegate that ICCoreDelegateFactoryImpl builds.
 */
package com.instacart.client.ui.delegates

import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.ui.ICDivider
import com.instacart.client.ui.ICDividerAdapterDelegate

class ICDividerAdapterDelegateFactoryImpl : ICDividerDelegateFactory {
    override fun createDelegate(): ICAdapterDelegate<*, ICDivider> {
        return ICDividerAdapterDelegate()
    }
}

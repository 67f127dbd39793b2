/*
 * Meets ICCoreDelegateFactory by returning a new ICDividerAdapterDelegate on every call, so
 * callers never share one instance.
 */
package com.instacart.client.ui.delegates

import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.ui.ICDivider
import com.instacart.client.ui.ICDividerAdapterDelegate

class ICCoreDelegateFactoryImpl : ICCoreDelegateFactory {
    override fun dividerDelegate(): ICAdapterDelegate<*, ICDivider> {
        return ICDividerAdapterDelegate()
    }
}

/*
 * Returns a new ICExpressCreditBackAdapterDelegate on every createDelegate call, so callers never
 * share one instance.
 */
package com.instacart.client.expresscreditback

import com.instacart.client.core.recycler.ICAdapterDelegate

class ICExpressCreditBackAdapterDelegateFactoryImpl : ICExpressCreditBackAdapterDelegateFactory {
    override fun createDelegate(): ICAdapterDelegate<*, ICExpressCreditBackRenderModel> {
        return ICExpressCreditBackAdapterDelegate()
    }
}

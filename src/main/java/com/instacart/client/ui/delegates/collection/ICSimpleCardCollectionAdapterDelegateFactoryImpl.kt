/*
 * Builds the adapter delegate for simple card collection render models by pairing the
 * identity-based differ with a row factory that inflates and binds each card row.
 */
package com.instacart.client.ui.delegates.collection

import com.instacart.client.core.ICIdentifiableDiffer
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.builder
import com.instacart.client.ui.delegates.ICSimpleCardCollectionDelegateFactory
import com.instacart.client.ui.delegates.ICSimpleCardCollectionRenderModel

/**
 * Cards are matched by id; each row is built by SimpleCardCollectionRowFactory.
 */
class ICSimpleCardCollectionAdapterDelegateFactoryImpl : ICSimpleCardCollectionDelegateFactory {
    override fun createDelegate(): ICAdapterDelegate<*, ICSimpleCardCollectionRenderModel> {
        // Each call builds a new row factory, so separately created delegates do not share one.
        return ICAdapterDelegate.builder<ICSimpleCardCollectionRenderModel>(differ = ICIdentifiableDiffer)
            .build(SimpleCardCollectionRowFactory())
    }
}

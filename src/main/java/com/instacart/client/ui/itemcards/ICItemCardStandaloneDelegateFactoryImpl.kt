/*
 * Registers ICItemCardStandalone rows with a delegate whose views come from
 * StandaloneDelegateBinding, passing this factory so each created view can build its inner XL card
 * delegate.
 */
package com.instacart.client.ui.itemcards

import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.builder

class ICItemCardStandaloneDelegateFactoryImpl(
    val itemCardXLDelegateFactory: ICItemCardXLDelegateFactory
): ICItemCardStandaloneDelegateFactory {
    override fun createDelegate(
        itemCardConfig: ICItemCardConfig
    ): ICAdapterDelegate<*, *> {
        return ICAdapterDelegate.builder(ICItemCardStandalone::class.java, null).build(
            StandaloneDelegateBinding(
                impl = this,
                itemCardConfig = itemCardConfig,
            )
        )
    }
}

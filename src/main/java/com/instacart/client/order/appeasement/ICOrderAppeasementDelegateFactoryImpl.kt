/*
 * Builds two adapter delegates, first for redeemable and then for redeemed appeasement render
 * models, each matched by its model class. The redeemable card is diffed with the shared
 * ICIdentifiableDiffer, while the redeemed card uses its own Differ. Both leave span count and
 * accessibility counting set to null.
 */
package com.instacart.client.order.appeasement

import com.instacart.client.core.ICIdentifiableDiffer
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.builder

class ICOrderAppeasementDelegateFactoryImpl : ICOrderAppeasementDelegateFactory {
    override fun createDelegates(): List<ICAdapterDelegate<*, *>> {
        return listOf(
            ICAdapterDelegate.builder(ICOrderAppeasementRedeemableRenderModel::class.java, null)
                .apply {
                    differ = ICIdentifiableDiffer
                    spanCount = null
                    shouldCountForAccessibility = null
                }
                .build(ICOrderAppeasementRedeemableCardDelegate.delegate),
            ICAdapterDelegate.builder(ICOrderAppeasementRedeemedRenderModel::class.java, null)
                .apply {
                    differ = ICOrderAppeasementRedeemedCardDelegate.Differ
                    spanCount = null
                    shouldCountForAccessibility = null
                }
                .build(ICOrderAppeasementRedeemedCardDelegate.delegate)
        )
    }
}

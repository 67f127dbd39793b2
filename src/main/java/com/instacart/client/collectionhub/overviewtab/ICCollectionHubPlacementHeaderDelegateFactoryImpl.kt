/*
 * Each delegate is keyed by a model class. ICCollectionHubPlacementHeaderRenderModel items go to
 * the header builder, and the ICCollectionHubPlacementHeaderLockup object goes to the lockup
 * builder. A list can mix both kinds of item.
 */
package com.instacart.client.collectionhub.overviewtab

import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.builder

/**
 * Builds the adapter delegates of the placement headers and their loading lockup.
 */
class ICCollectionHubPlacementHeaderDelegateFactoryImpl {
    fun createDelegate(): ICAdapterDelegate<*, ICCollectionHubPlacementHeaderRenderModel> =
        ICAdapterDelegate.builder(ICCollectionHubPlacementHeaderRenderModel::class.java)
            .build(ICCollectionHubPlacementHeaderBuilder())

    fun createLockupDelegate(): ICAdapterDelegate<*, ICCollectionHubPlacementHeaderLockup> =
        ICAdapterDelegate.builder(ICCollectionHubPlacementHeaderLockup::class.java)
            .build(ICCollectionHubPlacementHeaderLockupBuilder())
}

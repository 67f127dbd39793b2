package com.instacart.client.collectionhub.childcollections

import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.views.button.ICFlatButtonAdapterDelegate

/**
 * The call to action is a flat button row (ICFlatButtonModel).
 */
class ICCollectionHubChildCollectionCtaDelegateFactoryImpl : ICCollectionHubChildCollectionCtaDelegateFactory {
    override fun createDelegate(): ICAdapterDelegate<RecyclerView.ViewHolder, Any> = ICFlatButtonAdapterDelegate()
}

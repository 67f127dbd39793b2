package com.instacart.client.collectionhub.childcollections

import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.recycler.ICAdapterDelegate

/**
 * Builds the adapter delegate of a child collection's "view more" call to action row.
 */
interface ICCollectionHubChildCollectionCtaDelegateFactory {
    fun createDelegate(): ICAdapterDelegate<RecyclerView.ViewHolder, Any>
}

package com.instacart.client.inspirationtab

import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.analytics.engagement.ICTrackableRowDelegateFactory
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.builder
import com.instacart.client.inspirationtab.adapter.ICImageRecipeLockup
import com.instacart.client.inspirationtab.adapter.ICInspirationImageLockupViewBuilder
import com.instacart.client.inspirationtab.adapter.ICInspirationImageTileDiffer
import com.instacart.client.inspirationtab.adapter.ICInspirationImageTileRenderModel
import com.instacart.client.inspirationtab.adapter.ICInspirationImageTileViewBuilder
import com.instacart.client.recipes.ui.adapters.ICRecipeCardDelegateFactory
import com.instacart.client.recipes.ui.adapters.ICRecipeCardSizing
import com.instacart.client.ui.delegates.ICLoadingDelegateFactory
import com.instacart.video.ICExoPlayerPool

/**
 * Builds the inspiration feed's adapter: tracked image tiles and video cards, their loading
 * lockups and the loading row.
 */
class ICInspirationTabAdapterFactory(
    val trackableRowDelegateFactory: ICTrackableRowDelegateFactory,
    val loadingDelegateFactory: ICLoadingDelegateFactory,
    val recipeCardAdapter: ICRecipeCardDelegateFactory
) {
    fun createAdapter(exoPlayerPool: ICExoPlayerPool): ICSimpleDelegatingAdapter {
        return ICSimpleDelegatingAdapter.build(
            trackableRowDelegateFactory.decorate(
                ICAdapterDelegate.builder(ICInspirationImageTileRenderModel::class.java).apply {
                    differ = ICInspirationImageTileDiffer()
                }.build(ICInspirationImageTileViewBuilder())
            ),
            trackableRowDelegateFactory.decorate(
                recipeCardAdapter.createVideoDelegate(exoPlayerPool, null, ICRecipeCardSizing.NineBySixteen)
            ),
            ICAdapterDelegate.builder(ICImageRecipeLockup::class.java).build(ICInspirationImageLockupViewBuilder()),
            recipeCardAdapter.createVideoLockupDelegate(null, ICRecipeCardSizing.NineBySixteen),
            loadingDelegateFactory.createDelegate()
        )
    }

    fun applyItemSpacing(recyclerView: RecyclerView) {
        recyclerView.addItemDecoration(recipeCardAdapter.itemDecorator(recyclerView))
    }
}

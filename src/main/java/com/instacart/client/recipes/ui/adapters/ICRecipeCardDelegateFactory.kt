/*
 * Creates list delegates for image and video recipe cards, in plain or lockup form. It also
 * supplies the spacing decoration and the column count for a recipe grid.
 */
package com.instacart.client.recipes.ui.adapters

import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.recipes.ui.cards.ICRecipeCardSpec
import com.instacart.video.ICExoPlayerPool

interface ICRecipeCardDelegateFactory {
    fun createImageDelegate(
        width: Int? = null,
        sizing: ICRecipeCardSizing = ICRecipeCardSizing.Measured()
    ): ICAdapterDelegate<*, ICRecipeCardSpec.ImageCard>

    /**
     * Video delegates need a player pool, and their width and sizing must be passed. Image
     * delegates default to no width and Measured sizing.
     */
    fun createVideoDelegate(
        playerPool: ICExoPlayerPool,
        width: Int?,
        sizing: ICRecipeCardSizing
    ): ICAdapterDelegate<*, ICRecipeCardSpec.VideoCard>

    fun createImageLockupDelegate(
        width: Int? = null,
        sizing: ICRecipeCardSizing = ICRecipeCardSizing.Measured()
    ): ICAdapterDelegate<*, ICRecipeCardSpec.ImageCardLockup>

    fun createVideoLockupDelegate(
        width: Int?,
        sizing: ICRecipeCardSizing
    ): ICAdapterDelegate<*, ICRecipeCardSpec.VideoCardLockup>

    fun itemDecorator(
        view: RecyclerView,
        verticalSpacing: Int = 16,
        horizontalSpacing: Int = 12,
        outerSpacing: Int = 16,
    ): RecyclerView.ItemDecoration

    /**
     * The defaults ask for cards at least 164 dp wide and allow at most 2 columns.
     */
    fun spanCount(
        view: RecyclerView,
        minCardWidthDp: Int = 164,
        verticalSpacing: Int = 16,
        horizontalSpacing: Int = 12,
        maxSpanCount: Int = 2,
    ): Int
}

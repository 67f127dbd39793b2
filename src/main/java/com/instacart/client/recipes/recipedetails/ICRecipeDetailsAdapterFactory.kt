/*
 * Sets up a RecyclerView for recipe details. It works out how many ingredient lockup columns fit
 * the width and limits lockup spacing to ingredient card views. It then builds a delegating
 * adapter from the injected row factories and installs that adapter with its layout manager. The
 * column count goes to both ingredient delegates, so their layout matches the spacing. Each call
 * adds one more item decoration to the view.
 */
package com.instacart.client.recipes.recipedetails

import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.analytics.engagement.ICTrackableRowDelegateFactory
import com.instacart.client.compose.delegates.ICComposeSectionTitleAdapterDelegateFactory
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.ICSpannedItemsPaddingDecoration
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.recipes.recipedetails.delegates.ICIngredientDelegateFactory
import com.instacart.client.recipes.recipedetails.delegates.ICPageButtonDelegateFactory
import com.instacart.client.recipes.recipedetails.delegates.ICRecipeInfoDelegateFactory
import com.instacart.client.recipes.recipedetails.delegates.ICRecipeInstructionDelegateFactory
import com.instacart.client.recipes.recipedetails.delegates.ICRecipePageTextDelegateFactory
import com.instacart.client.recipes.recipedetails.delegates.ICRetailerRowDelegateFactory
import com.instacart.client.recipes.recipedetails.views.ICIngredientCardLockupView
import com.instacart.client.recipes.recipedetails.views.ICIngredientCardView
import com.instacart.client.recipes.recipedetails.views.ICItemOffsetsDecorationInterceptor
import com.instacart.client.recipes.ui.adapters.ICImageRecipeCarouselDelegateFactory
import com.instacart.design.delegates.ICDividerAdapterDelegate
import com.instacart.design.delegates.ICRowAdapterDelegate
import com.instacart.design.delegates.ICSectionAdapterDelegate
import com.instacart.library.util.ILDisplayUtils
import kotlin.math.roundToInt

class ICRecipeDetailsAdapterFactory(
    val recipeInfoDelegateFactory: ICRecipeInfoDelegateFactory,
    val recipePageTextDelegateFactoryRecipe: ICRecipePageTextDelegateFactory,
    val recipeInstructionDelegateFactory: ICRecipeInstructionDelegateFactory,
    val recipeCardsCarouselAdapterFactory: ICImageRecipeCarouselDelegateFactory,
    val retailerRowAdapterFactory: ICRetailerRowDelegateFactory,
    val pageButtonDelegateFactory: ICPageButtonDelegateFactory,
    val trackableRowDelegateFactory: ICTrackableRowDelegateFactory,
    val ingredientsDelegateFactory: ICIngredientDelegateFactory,
    val composeSectionTitleDelegateFactory: ICComposeSectionTitleAdapterDelegateFactory,
) {

    fun setupRecyclerView(recyclerView: RecyclerView): ICSimpleDelegatingAdapter {
        // lockupLayout
        val lockupOffset = (16 * recyclerView.context.resources.displayMetrics.density).roundToInt()
        // These 16, 12 and 166 dp values are converted to whole pixels; at density 2.0 they become
        // 32, 24 and 332 px.
        val lockupOffsetBetween = (12 * recyclerView.context.resources.displayMetrics.density).roundToInt()
        val lockupWidth = (166 * recyclerView.context.resources.displayMetrics.density).roundToInt()
        // A view that has not been laid out yet reports width 0, so the screen width from
        // ILDisplayUtils is used instead.
        val screenWidth = if (recyclerView.width != 0) {
            recyclerView.width
        } else {
            ILDisplayUtils.getScreenWidth().toInt()
        }
        // number of lockup columns that fit into the available width, at least 2
        val slotWidth = screenWidth.floorDiv(lockupWidth + lockupOffset + lockupOffsetBetween / 2)
        // A result of 2 or less, including 0 on a very narrow width, is raised to 2.
        val lockupSpanCount = if (slotWidth > 2) {
            slotWidth
        } else {
            2
        }
        val lockupDecoration = ICSpannedItemsPaddingDecoration(lockupOffset, lockupOffsetBetween, lockupOffset)
        // shouldReplace limits the lockup spacing to the two ingredient card view types.
        recyclerView.addItemDecoration(ICItemOffsetsDecorationInterceptor(
            delegate = lockupDecoration,
            shouldReplace = {
                it is ICIngredientCardLockupView || it is ICIngredientCardView
            }
        ))

        // Both ingredient delegates receive the column count computed above. The ingredient and
        // recipe carousel delegates are wrapped by the trackable row factory.
        val adapter = ICSimpleDelegatingAdapter.build(
            recipeInfoDelegateFactory.createDelegate(),
            recipePageTextDelegateFactoryRecipe.createDelegate(),
            recipePageTextDelegateFactoryRecipe.createSingleLineLockupDelegate(),
            recipeInstructionDelegateFactory.createDelegate(),
            ICDividerAdapterDelegate.build(),
            ICSectionAdapterDelegate(),
            ICSpaceAdapterDelegate(),
            ICRowAdapterDelegate(),
            ingredientsDelegateFactory.createLockupDelegate(lockupSpanCount),
            trackableRowDelegateFactory.decorate(
                ingredientsDelegateFactory.createDelegate(lockupSpanCount)
            ),
            trackableRowDelegateFactory.decorate(
                recipeCardsCarouselAdapterFactory.createDelegate()
            ),
            retailerRowAdapterFactory.createAdapter(),
            retailerRowAdapterFactory.createLockupAdapter(),
            pageButtonDelegateFactory.createDelegate(),
            composeSectionTitleDelegateFactory.delegate()
        )

        // The layout manager is built by the adapter from the view's context and set before the
        // adapter is attached.
        recyclerView.layoutManager = adapter.createManager(recyclerView.context)
        recyclerView.adapter = adapter
        return adapter
    }
}

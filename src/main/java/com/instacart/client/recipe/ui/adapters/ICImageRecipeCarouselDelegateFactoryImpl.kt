package com.instacart.client.recipe.ui.adapters

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.builder
import com.instacart.client.recipe.ui.views.ICRecipeCardLockupView
import com.instacart.client.recipe.ui.views.ICRecipeCardView
import com.instacart.client.recipes.ui.adapters.ICImageRecipeCarouselDelegateFactory
import com.instacart.client.recipes.ui.adapters.ICImageRecipeCarouselRenderModel
import com.instacart.client.recipes.ui.adapters.ICRecipeCardMeasure
import com.instacart.client.recipes.ui.adapters.ICRecipeCardSizing
import com.instacart.client.recipes.ui.cards.ICImageRecipeCarouselSpec
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager
import kotlin.math.roundToInt

/**
 * A horizontal carousel of image recipe cards (and the lockup card that ends it). Every card is
 * [createDelegate]'s cardWidth dp wide, cards are itemDecorationSpacing dp apart, and cardHeight dp
 * pads the carousel above and below.
 */
class ICImageRecipeCarouselDelegateFactoryImpl : ICImageRecipeCarouselDelegateFactory {

    override fun createDelegate(
        cardWidth: Int,
        cardHeight: Int,
        itemDecorationSpacing: Int
    ): ICAdapterDelegate<*, ICImageRecipeCarouselRenderModel> {
        val sizing = ICRecipeCardSizing.Measured(
            width = ICRecipeCardMeasure.Dp(cardWidth),
            minWidthDp = ICRecipeCardMeasure.Dp(cardWidth)
        )
        return ICAdapterDelegate.builder(ICImageRecipeCarouselRenderModel::class.java, null).build { args ->
            val adapter = ICSimpleDelegatingAdapter.build(recipeCardDelegate(sizing), lockupDelegate(sizing))
            val density = args.context.resources.displayMetrics.density
            val spacing = (itemDecorationSpacing * density).roundToInt()
            val verticalPadding = (cardHeight * density).roundToInt()
            val recyclerView = RecyclerView(args.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                layoutManager = ICLinearLayoutManager(args.context, RecyclerView.HORIZONTAL)
                this.adapter = adapter
                clipToPadding = false
                setPadding(spacing * 2, verticalPadding, spacing * 2, verticalPadding)
                addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                        // No gap after the last card: the padding ends the row.
                        if (parent.getChildAdapterPosition(view) < adapter.itemCount - 1) {
                            outRect.right = spacing
                        }
                    }
                })
            }
            ICViewInstance(recyclerView, null, null) { model: ICImageRecipeCarouselRenderModel ->
                adapter.applyChanges(model.cards)
            }
        }
    }

    private fun recipeCardDelegate(sizing: ICRecipeCardSizing): ICAdapterDelegate<*, ICImageRecipeCarouselSpec.RecipeCard> {
        return ICAdapterDelegate.builder(ICImageRecipeCarouselSpec.RecipeCard::class.java, null).build { args ->
            val view = ICRecipeCardView(args.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                resizeMode = sizing.asRecipeCardResizeMode(context)
            }
            ICViewInstance(view, null, null) { card: ICImageRecipeCarouselSpec.RecipeCard ->
                view.bind(card.spec, card.spec.onClick, card.spec.onFavoriteToggled)
            }
        }
    }

    private fun lockupDelegate(sizing: ICRecipeCardSizing): ICAdapterDelegate<*, ICImageRecipeCarouselSpec.Lockup> {
        return ICAdapterDelegate.builder(ICImageRecipeCarouselSpec.Lockup::class.java, null).build { args ->
            val view = ICRecipeCardLockupView(args.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                resizeMode = sizing.asRecipeCardResizeMode(context)
            }
            // The lockup card has no data of its own to bind.
            ICViewInstance(view, null, null) { _: ICImageRecipeCarouselSpec.Lockup -> }
        }
    }
}

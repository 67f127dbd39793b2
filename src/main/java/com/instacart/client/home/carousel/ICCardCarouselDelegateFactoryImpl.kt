/*
 * Builds an adapter delegate that draws an ICCarouselRenderModel as a horizontal row of cards that
 * snaps into place. The outer delegate takes a model only if each card's type matches one of the
 * given inner delegates. Each inflated row gets its own inner adapter, which holds those delegates
 * after the trackable factory has wrapped them. On each bind, the card count picks the spacing and
 * side padding, the cards go to the inner adapter, and any carousel state is rendered.
 */
package com.instacart.client.home.carousel

import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.instacart.client.adapterdelegates.ICItemDelegate
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.analytics.engagement.ICTrackableRowDelegateFactory
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.ICSpaceItemDecoration
import com.instacart.client.core.recycler.builder
import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.client.home.databinding.IcHomeCarouselRowBinding
import com.instacart.client.ui.carouselcard.ICCardCarouselDelegateFactory
import com.instacart.client.ui.carouselcard.ICCarouselCard
import com.instacart.client.ui.carouselcard.ICCarouselRenderModel
import com.instacart.client.ui.recyclerview.ICCarouselStateRenderViewFactory
import com.instacart.design.atoms.Dimension
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager
import com.instacart.snacks.utils.SnacksUtils

class ICCardCarouselDelegateFactoryImpl(
    val trackableDelegateFactory: ICTrackableRowDelegateFactory,
    val carouselStateRenderViewFactory: ICCarouselStateRenderViewFactory
) : ICCardCarouselDelegateFactory {

    /**
     * A model with no cards passes the check, because all on an empty list returns true.
     */
    override fun <T : ICCarouselCard<*>> createDelegate(delegates: List<ICAdapterDelegate<*, in T>>): ICItemDelegate<ICCarouselRenderModel> {
        // Only handles carousels whose every card can be rendered by one of the given delegates.
        val builder = ICAdapterDelegate.builder(ICCarouselRenderModel::class.java) { item ->
            item is ICCarouselRenderModel && item.cards.all { card ->
                delegates.firstOrNull { delegate -> delegate.isForObject(card.type) } != null
            }
        }
        // Items match by id. Contents compare with the model's equals, so a changed card list
        // under the same id counts as a change. The payload is the whole new model.
        builder.differ = object : ICDiffer<ICCarouselRenderModel> {
            override fun areItemsTheSame(oldItem: ICCarouselRenderModel, newItem: ICCarouselRenderModel): Boolean = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: ICCarouselRenderModel, newItem: ICCarouselRenderModel): Boolean = oldItem == newItem

            override fun getChangePayload(oldItem: ICCarouselRenderModel, newItem: ICCarouselRenderModel): Any = newItem
        }
        builder.spanCount = null
        builder.shouldCountForAccessibility = null
        // Runs once for each created row. The binding, inner adapter, snap helper and decoration
        // made here belong to that row and are reused on every bind.
        return builder.build { args ->
            val binding = IcHomeCarouselRowBinding.inflate(args.inflater, args.parent, false)
            val adapter = ICSimpleDelegatingAdapter()
            for (delegate in delegates) {
                // Delegates are registered in the order of the given list.
                adapter.registerDelegate(trackableDelegateFactory.decorate(delegate))
            }
            binding.pager.adapter = adapter
            binding.pager.layoutManager = ICLinearLayoutManager(binding.pager.context, RecyclerView.HORIZONTAL)
            // A fling comes to rest on the card nearest the pager's center.
            LinearSnapHelper().attachToRecyclerView(binding.pager)
            val carouselStateRenderView =
                carouselStateRenderViewFactory.build(binding.pager)
            // One 8dp spacing decoration per row, converted to pixels with the pager's context.
            // The same instance is kept so it can later be removed.
            val spaceItemDecoration =
                ICSpaceItemDecoration(SnacksUtils.dpToPx(8, binding.pager.context), 0)

            ICViewInstance<ICCarouselRenderModel>(binding.root, null) { uiRenderModel ->
                binding.apply {

                    val sinkRowPaddingPx: Int
                    val edgeToCardWithPeekDp: Dimension
                    // With more than one card the padding uses the peek edge distance. With one
                    // card (or none) it uses the no-peek distance. Either Dimension is resolved
                    // against the pager.
                    if (uiRenderModel.cards.size > 1) {
                        // The count check stops the decoration being added twice when a multi-card
                        // model is bound again to this row.
                        if (pager.itemDecorationCount == 0) {
                            pager.addItemDecoration(spaceItemDecoration)
                        }
                        edgeToCardWithPeekDp = uiRenderModel.edgeToCardWithPeekDp
                        sinkRowPaddingPx = edgeToCardWithPeekDp.value(pager)
                    } else {
                        // Single-card carousels get no spacing, so the decoration comes off if one
                        // is present.
                        if (pager.itemDecorationCount > 0) {
                            pager.removeItemDecoration(spaceItemDecoration)
                        }
                        edgeToCardWithPeekDp = uiRenderModel.edgeToCardWithoutPeekDp
                        sinkRowPaddingPx = edgeToCardWithPeekDp.value(pager)
                    }
                    // The padding is the same on left and right, with none on top or bottom. For
                    // example, a resolved 24px gives (24, 0, 24, 0).
                    pager.setPadding(sinkRowPaddingPx, 0, sinkRowPaddingPx, 0)

                    adapter.apply {
                        // The cards of this model go to the row's inner adapter on every bind.
                        applyChanges(uiRenderModel.cards)
                    }

                    // A null carouselState skips render, so the state view keeps whatever it
                    // showed last.
                    uiRenderModel.carouselState?.also { state ->
                        carouselStateRenderView.render(state)
                    }
                }
            }
        }
    }
}

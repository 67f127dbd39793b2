/*
 * Builds the adapter delegate for carousels of simple cards. Each created row inflates a
 * horizontal list with its own nested adapter, which combines a section delegate and a simple-card
 * delegate. It adds density-scaled spacing between cards and wraps the list in a carousel-state
 * render view. On each bind the nested adapter receives the model's items and the render view
 * receives the model's carousel state.
 */
package com.instacart.client.ui.delegates.collection

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.builder
import com.instacart.client.ui.databinding.IcSimpleCardCollectionBinding
import com.instacart.client.ui.delegates.ICSimpleCardCollectionCarouselDelegateFactory
import com.instacart.client.ui.delegates.ICSimpleCardCollectionCarouselRenderModel
import com.instacart.client.ui.delegates.ICSimpleCardCollectionDelegateFactory
import com.instacart.client.ui.recyclerview.ICCarouselStateRenderViewFactory
import com.instacart.design.delegates.ICSectionAdapterDelegate
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager
import kotlin.math.roundToInt

internal class ICCollectionCarouselAdapterDelegateFactoryImpl(
    private val simpleCardDelegateFactory: ICSimpleCardCollectionDelegateFactory,
    private val carouselStateRenderViewFactory: ICCarouselStateRenderViewFactory
) : ICSimpleCardCollectionCarouselDelegateFactory {

    override fun createDelegate(): ICAdapterDelegate<*, ICSimpleCardCollectionCarouselRenderModel> {
        return ICAdapterDelegate.builder(ICSimpleCardCollectionCarouselRenderModel::class.java, null).build { args ->
            val binding = IcSimpleCardCollectionBinding.inflate(args.inflater, args.parent, false)
            // A new nested adapter is built for each created row, so each carousel keeps its own
            // item list and diffing.
            val adapter = ICSimpleDelegatingAdapter.build(
                ICSectionAdapterDelegate(),
                simpleCardDelegateFactory.createDelegate()
            )
            // The render view is built around the same list that shows the cards, so carousel
            // state and items appear on one view.
            val carouselRenderView = carouselStateRenderViewFactory.build(binding.root)
            binding.root.apply {
                this.adapter = adapter
                layoutManager = ICLinearLayoutManager(args.context, RecyclerView.HORIZONTAL)
                // Offsets below are given in dp and scaled by the screen density.
                addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        // At density 2.0 the first card gets a 32px left inset and a 40px right
                        // gap. A lone card is both first and last, and it takes this branch, so
                        // its right inset is 20dp rather than 16dp.
                        if (parent.getChildAdapterPosition(view) == 0) {
                            outRect.left = (16 * view.context.resources.displayMetrics.density).roundToInt()
                            outRect.right = (20 * view.context.resources.displayMetrics.density).roundToInt()
                        } else if (parent.getChildAdapterPosition(view) == adapter.itemCount - 1) {
                            outRect.right = (16 * view.context.resources.displayMetrics.density).roundToInt()
                        } else {
                            // Each middle card gets a 20dp gap on its right side only, so the
                            // space between two cards is never doubled.
                            outRect.right = (20 * view.context.resources.displayMetrics.density).roundToInt()
                        }
                    }
                })
            }
            ICViewInstance(binding.root, null, null) {
                // A null item list is applied as an empty list, which clears the carousel instead
                // of keeping the previous cards.
                adapter.applyChanges(it.items.orEmpty())
                // The carousel state is rendered on every bind, after the new items have been
                // applied.
                carouselRenderView.render(it.carouselState)
            }
        }
    }
}

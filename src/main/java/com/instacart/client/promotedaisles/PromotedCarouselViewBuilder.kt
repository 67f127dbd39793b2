/*
 * Inflates an item card row and gives its horizontal list a delegating adapter for section rows,
 * item cards and tracked creative item cards. It returns a view instance whose bind pushes each
 * render model's item cards into that adapter and renders the carousel state when one is set. The
 * adapter and the state renderer are created once per inflated view and reused on every bind.
 */
package com.instacart.client.promotedaisles

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.ui.databinding.IcItemCardARowBinding
import com.instacart.design.delegates.ICSectionAdapterDelegate
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager
import kotlin.math.roundToInt

internal class PromotedCarouselViewBuilder(
    private val factory: ICPromotedItemCardCarouselDelegateFactory
) : (ICViewArguments) -> ICViewInstance<ICPromotedAislesCarouselRenderModel> {
    override fun invoke(viewArguments: ICViewArguments): ICViewInstance<ICPromotedAislesCarouselRenderModel> {
        val binding = IcItemCardARowBinding.inflate(viewArguments.inflater, viewArguments.parent, false)
        val adapter = ICSimpleDelegatingAdapter.build(
            ICSectionAdapterDelegate(),
            factory.itemCardPADeleteFactory.createDelegate(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                (300 * viewArguments.context.resources.displayMetrics.density).roundToInt()
            ),
            factory.trackableDelegateFactory.decorate(factory.creativeItemCardDelegateFactory.createDelegate())
        )
        // The carousel state view keeps the scroll position of the horizontal list.
        val scrollStateRenderView = factory.carouselStateRenderViewFactory.build(
            recyclerView = binding.horizontalList,
        )
        binding.horizontalList.setAdapter(adapter)
        binding.horizontalList.setLayoutManager(ICLinearLayoutManager(context = binding.root.context, orientation = RecyclerView.HORIZONTAL))
        // A null carouselState skips rendering, which leaves the list's current scroll state
        // untouched.
        return ICViewInstance(
            binding.root,
            bind = { renderModel ->
                adapter.applyChanges(renderModel.itemCards)
                renderModel.carouselState?.let(scrollStateRenderView::render)
            }
        )
    }
}

/*
 * Shows the gift cards as a horizontally scrolling list inside a frame layout, with the card image
 * delegate as the adapter's only item type. Each render pushes the model's cards into the adapter
 * and scrolls to the first selected card.
 */
package com.instacart.client.checkout.v3.gift

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.recycler.ICRecyclerView
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager

class ICCheckoutGiftCardsRecyclerView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0), RenderView<ICCheckoutGiftCardsRenderModel> {
    private val recyclerView: ICRecyclerView = ICRecyclerView(context)
    private val adapter: ICSimpleDelegatingAdapter = ICSimpleDelegatingAdapter.build(ICCheckoutGiftCardImageDelegate.CardImageDelegate())

    init {
        recyclerView.layoutManager = ICLinearLayoutManager(context, RecyclerView.HORIZONTAL)
        addView(recyclerView)
    }

    override val render: Renderer<ICCheckoutGiftCardsRenderModel> = Renderer { model ->
        if (recyclerView.adapter == null) {
            recyclerView.adapter = adapter
        }
        adapter.applyChanges(model.cards)
        // indexOfFirst returns -1 when no card is selected. When several cards are selected, only
        // the first one is targeted.
        recyclerView.scrollToPosition(model.cards.indexOfFirst { it.isSelected })
    }
}

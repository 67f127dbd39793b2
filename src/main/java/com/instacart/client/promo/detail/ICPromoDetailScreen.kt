/*
 * Wires the promo detail layout. It sets the toolbar title and attaches a vertical-list
 * RecyclerView whose adapter handles row and divider items. On each render, the adapter's items
 * are replaced with the model's content rows.
 */
package com.instacart.client.promo.detail

import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.promo.detail.databinding.IcPromoDetailScreenBinding
import com.instacart.client.starmarket.R
import com.instacart.client.ui.delegates.ICDividerDelegateFactory
import com.instacart.design.delegates.ICRowAdapterDelegate
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager

class ICPromoDetailScreen(
    binding: IcPromoDetailScreenBinding,
    dividerDelegateFactory: ICDividerDelegateFactory
) : RenderView<ICPromoDetailRenderModel> {

    /**
     * The delegates cover the two item kinds the formula emits: design-system rows and dividers.
     */
    private val adapter = ICSimpleDelegatingAdapter.build(
        ICRowAdapterDelegate(),
        dividerDelegateFactory.createDelegate()
    )

    /**
     * Every render passes the full list, and applyChanges updates the adapter from it.
     */
    override val render: Renderer<ICPromoDetailRenderModel> = Renderer.create {
        adapter.applyChanges(it.contentRows)
    }

    init {
        with(binding) {
            root_2.setTitle(R.string.ic__promo_detail_title)
            list.apply {
                layoutManager = ICLinearLayoutManager(root_2.context)
                // The qualified reference is needed because a bare adapter inside list.apply would
                // resolve to the RecyclerView's own property.
                adapter = this@ICPromoDetailScreen.adapter
            }
        }
    }
}

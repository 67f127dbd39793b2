/*
 * Binds the brand pages screen layout to render models. The init block builds a delegating list
 * adapter, wraps the recycler view in an LCE renderer that feeds rows to that adapter, and
 * collapses the top bar. It then exposes one render function that pushes each model's content
 * event, top image and cart badge into those pieces.
 */
package com.instacart.client.brandpages

import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.analytics.engagement.ICTrackableRowDelegateFactory
import com.instacart.client.brandpages.databinding.IcBrandPagesScreenBinding
import com.instacart.client.cart.ICCartBadgeRenderModel
import com.instacart.client.cart.createCartBadgeRenderer
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.orderitems.ICOrderItemsPreviewDelegate
import com.instacart.client.routes.ICPickupRouter
import com.instacart.client.starmarket.R
import com.instacart.client.ui.delegates.ICDividerDelegateFactory
import com.instacart.design.delegates.ICRowAdapterDelegate
import com.instacart.design.organisms.ICStoreRowAdapterDelegate
import com.instacart.design.organisms.ICTopNavigationLayout
import com.instacart.design.organisms.createLceRenderer
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager
import com.pelvora.lce.UCT
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

class ICBrandPagesScreen(
    binding: IcBrandPagesScreenBinding,
    router: ICPickupRouter
) : RenderView<ICBrandPagesRenderModel> {
    /**
     * The binding root must be an ICTopNavigationLayout, or this cast throws when the screen is
     * constructed.
     */
    private val topBar: ICTopNavigationLayout = binding.root as ICTopNavigationLayout
    private val renderLce: Renderer<UCT<List<Any>>>
    private val adapter: ICSimpleDelegatingAdapter
    override val render: Renderer<ICBrandPagesRenderModel>
    /**
     * Built on the first render call rather than in init; LazyThreadSafetyMode.NONE skips
     * synchronization, so the first access is not guarded against other threads.
     */
    private val renderCartBadge: Renderer<ICCartBadgeRenderModel> by lazy(LazyThreadSafetyMode.NONE) { topBar.createCartBadgeRenderer() }
    init {
        val recyclerView = binding.list as RecyclerView
        // Lists the delegates for the row kinds the list can show; the casts on router.activity
        // and router.fragmentRouter throw unless those objects are the factory types named here.
        adapter = ICSimpleDelegatingAdapter.build(
            ICRowAdapterDelegate(),
            ICOrderItemsPreviewDelegate.ItemsSectionDelegate(
                imageSizeDimenRes = R.dimen.ic__cross_retailer_items_preview__image_width,
                previewHeight = R.dimen.ic__cross_retailer_items_preview__list_height
            ),
            (router.activity as ICTrackableRowDelegateFactory).decorate(ICStoreRowAdapterDelegate()),
            (router.fragmentRouter as ICDividerDelegateFactory).createDelegate()
        )

        // Rows delivered to the built renderer go straight to adapter.applyChanges, which is why
        // adapter is assigned before this step.
        renderLce = topBar.createLceRenderer(recyclerView)
            .build<List<Any>> { rows ->
                adapter.applyChanges(rows)
            }
        topBar.setCollapsed(true)

        recyclerView.layoutManager = ICLinearLayoutManager(binding.root.context, RecyclerView.VERTICAL, false)
        recyclerView.adapter = adapter

        // For each model, the list content is updated first, then the centre image, then the cart
        // badge; the first call also creates renderCartBadge.
        render = Renderer { model ->
            renderLce(model.contentEvent)
            topBar.setCenterImage(model.topImage)

            renderCartBadge(model.cartBadge)
        }
    }
}

package com.instacart.client.orderstatus.items

import com.instacart.client.orderstatus.items.item.ICOrderItemAdapterDelegate
import com.instacart.client.orderstatus.items.section.ICOrderItemSectionAdapterDelegate
import com.instacart.client.starmarket.R
import com.instacart.formula.android.FeatureView
import com.instacart.formula.android.LayoutViewFactory
import com.instacart.formula.android.ViewInstance

/**
 * Inflates the order items screen; the row delegates come from the feature's dependencies.
 */
internal class ICOrderItemsViewFactory(
    private val component: ICOrderItemsFeatureFactory.Component
) : LayoutViewFactory<ICOrderItemsRenderModel>(
    // The order status list layout: a top navigation layout holding one RecyclerView (list).
    R.layout.ic__order_status__totals_screen
) {

    override fun ViewInstance.create(): FeatureView<ICOrderItemsRenderModel> {
        // The generated component is the only Component implementation; it carries the
        // dependencies the delegates are built from.
        val dependencies = (component as DaggerICOrderItemsFeatureFactory_Component).dependencies
        val adapterFactory = ICOrderItemsAdapterFactory(
            rowDelegateFactory = dependencies.composeRowDelegateFactory(),
            dividerDelegateFactory = dependencies.composeSectionDividerDelegateFactory(),
            orderItemDelegateFactory = ICOrderItemAdapterDelegate(dependencies.composeDelegateFactory()),
            orderItemSectionDelegateFactory = ICOrderItemSectionAdapterDelegate(dependencies.composeDelegateFactory())
        )
        val screen = ICOrderItemsScreen(view, adapterFactory)
        return featureView(screen, screen)
    }
}

/*
 * Creates the order changes screen from its layout. It takes the top navigation root and the list
 * out of the inflated view, and wraps them in a binding. It builds an adapter factory from four
 * row delegates: status banner, item, item header and item change. All four share the component's
 * compose delegate factory. The resulting screen is returned as the feature view.
 */
package com.instacart.client.orderchanges

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.instacart.client.brandpages.databinding.IcBrandPagesScreenBinding
import com.instacart.client.orderchanges.change.ICItemChangeDelegate
import com.instacart.client.orderchanges.itemlist.ICItemDelegate
import com.instacart.client.orderchanges.itemlist.ICItemHeaderDelegate
import com.instacart.client.orderchanges.statusbanner.ICStatusBannerAdapterDelegate
import com.instacart.client.starmarket.R
import com.instacart.design.organisms.ICTopNavigationLayout
import com.instacart.formula.android.FeatureView
import com.instacart.formula.android.LayoutViewFactory
import com.instacart.formula.android.ViewInstance

class ICOrderChangesViewFactory(
    val component: ICOrderChangesFeatureFactory.Component
) : LayoutViewFactory<ICOrderChangesRenderModel>(R.layout.ic__order_changes_screen) {

    override fun ViewInstance.create(): FeatureView<ICOrderChangesRenderModel> {
        // The cast throws if the layout root is not an ICTopNavigationLayout, so the layout file
        // and this line must change together.
        val layout = view as ICTopNavigationLayout
        // A missing list fails here, and the error message names the missing resource.
        val list = ViewBindings.findChildViewById<RecyclerView>(view, R.id.list)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.list))
        // The layout is passed as both of the first two arguments, so the root view doubles as the
        // top navigation view.
        val binding = IcBrandPagesScreenBinding(layout, layout, list, 2)
        val screen = ICOrderChangesScreen(
            ICOrderChangesAdapterFactory(
                ICStatusBannerAdapterDelegate(component.composeDelegateFactory),
                ICItemDelegate(component.composeDelegateFactory),
                ICItemHeaderDelegate(component.composeDelegateFactory),
                ICItemChangeDelegate(component.composeDelegateFactory)
            ),
            binding,
        )
        // The same screen instance fills both arguments.
        return featureView(screen, screen)
    }
}

/*
 * Inflates the promo detail layout, builds its view binding by hand from the root and the list,
 * and wraps a new ICPromoDetailScreen in a FeatureView.
 */
package com.instacart.client.promo.detail

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.instacart.design.organisms.ICTopNavigationLayout
import com.instacart.client.promo.detail.databinding.IcPromoDetailScreenBinding
import com.instacart.client.starmarket.R
import com.instacart.formula.android.FeatureView
import com.instacart.formula.android.LayoutViewFactory
import com.instacart.formula.android.ViewInstance

class ICPromoDetailViewFactory(
    private val component: ICPromoDetailFeatureFactory.Component
) : LayoutViewFactory<ICPromoDetailRenderModel>(
    R.layout.ic__promo_detail_screen
) {
    override fun ViewInstance.create(): FeatureView<ICPromoDetailRenderModel> {
        // The layout's root must be an ICTopNavigationLayout; any other root throws a
        // ClassCastException.
        val layout = view as ICTopNavigationLayout
        // If the list view is missing, the code throws with the resource name to make the failure
        // clear.
        val list = ViewBindings.findChildViewById<RecyclerView>(view, R.id.list)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.list))
        // The same layout fills two binding slots, so root_2, which the screen uses for the title,
        // is the root view itself.
        val binding = IcPromoDetailScreenBinding(layout, layout, list, 0)
        // Each created view gets a divider delegate factory from the component.
        return featureView(ICPromoDetailScreen(binding, component.dividerDelegateFactory()))
    }
}

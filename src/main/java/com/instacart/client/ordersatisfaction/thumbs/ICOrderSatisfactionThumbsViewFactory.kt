/*
 * Builds the order-satisfaction thumbs screen from the layout id passed to the superclass. The
 * inflated root is treated as a top-navigation layout, and its thumbs container child is found and
 * bound. Both are packed into one binding for ICOrderSatisfactionThumbsScreen, which featureView
 * wraps to render ICOrderSatisfactionThumbsRenderModel values.
 */
package com.instacart.client.ordersatisfaction.thumbs

import android.view.View
import androidx.viewbinding.ViewBindings
import com.instacart.client.express.databinding.IcExpressScreenBinding
import com.instacart.client.recipes.recipedetails.impl.databinding.IcRecipeDetailsFooterBinding
import com.instacart.client.starmarket.R
import com.instacart.design.organisms.ICTopNavigationLayout
import com.instacart.formula.android.FeatureView
import com.instacart.formula.android.LayoutViewFactory
import com.instacart.formula.android.ViewInstance

class ICOrderSatisfactionThumbsViewFactory(
    val component: ICOrderSatisfactionThumbsFeatureFactory.Component
) : LayoutViewFactory<ICOrderSatisfactionThumbsRenderModel>(R.layout.ic__order_satisfaction_screen) {

    override fun ViewInstance.create(): FeatureView<ICOrderSatisfactionThumbsRenderModel> {
        // The cast throws ClassCastException if the layout's root is any other view type.
        val rootView = view as ICTopNavigationLayout
        // A missing container fails at once with a NullPointerException that names the resource,
        // rather than leaving a null to surface later during binding.
        val thumbsContainer = ViewBindings.findChildViewById<View>(rootView, R.id.thumbs_container)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(R.id.thumbs_container)
            )
        val orderSatisfactionThumbsScreenBinding = IcRecipeDetailsFooterBinding(
            rootView,
            rootView,
            IcExpressScreenBinding.bindOrderSatisfactionFeature(thumbsContainer)
        )

        return featureView(
            ICOrderSatisfactionThumbsScreen(orderSatisfactionThumbsScreenBinding)
        )
    }
}

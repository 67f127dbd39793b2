/*
 * Inflates the your-recipes layout and assembles its screen. It finds the root navigation layout
 * and the list, builds the view binding by hand, builds an adapter factory from the component's
 * delegate factories, and wraps the new screen as a feature view for the formula runtime.
 */
package com.instacart.client.yourrecipes

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.instacart.client.promo.detail.databinding.IcPromoDetailScreenBinding
import com.instacart.client.starmarket.R
import com.instacart.design.organisms.ICTopNavigationLayout
import com.instacart.formula.android.FeatureView
import com.instacart.formula.android.LayoutViewFactory
import com.instacart.formula.android.ViewInstance

internal class ICYourRecipesViewFactory(
    private val component: ICYourRecipesFeatureFactory.Component
) : LayoutViewFactory<ICYourRecipesRenderModel>(R.layout.ic__your_recipes_screen) {

    override fun ViewInstance.create(): FeatureView<ICYourRecipesRenderModel> {
        // The cast throws if the layout's root is not an ICTopNavigationLayout, and the screen
        // relies on that type for its title, badge and pills.
        val layout = view as ICTopNavigationLayout
        // If the list id is missing, this fails at once and the message names the missing
        // resource.
        val list = ViewBindings.findChildViewById<RecyclerView>(view, R.id.list)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.list))
        // The binding is built directly from the views found here, with the root layout passed as
        // both of its first two arguments.
        val binding = IcPromoDetailScreenBinding(layout, layout, list, 2)
        val adapterFactory = ICYourRecipesAdapterFactory(
            trackableRowDelegateFactory = component.trackableDelegateFactory,
            recipeCardDelegateFactory = component.recipeCardDelegateFactory,
            loadingDelegateFactory = component.loadingDelegateFactory
        )
        return featureView(
            ICYourRecipesScreen(
                binding = binding,
                adapterFactory = adapterFactory,
                exoMediaSourceFactory = component.exoMediaSourceFactory
            )
        )
    }
}

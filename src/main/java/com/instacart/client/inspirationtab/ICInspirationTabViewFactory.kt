/*
 * Turns the inspiration tab layout into a feature view: create binds the view it is given, builds
 * an adapter factory from the component's delegate and recipe card sources, and wraps an
 * ICInspirationTabScreen around the binding, that adapter factory and the component's media source
 * factory.
 */
package com.instacart.client.inspirationtab

import com.instacart.client.inspirationtab.databinding.IcInspirationTabScreenBinding
import com.instacart.client.starmarket.R
import com.instacart.formula.android.FeatureView
import com.instacart.formula.android.LayoutViewFactory
import com.instacart.formula.android.ViewInstance

class ICInspirationTabViewFactory(
    val component: ICInspirationTabFeatureFactory.Component
) : LayoutViewFactory<ICInspirationTabRenderModel>(R.layout.ic__inspiration_tab_screen) {

    override fun ViewInstance.create(): FeatureView<ICInspirationTabRenderModel> {
        val instance = this
        val binding = IcInspirationTabScreenBinding.bind(instance.view)

        // Each call to create builds its own adapter factory object.
        val adapterFactory = ICInspirationTabAdapterFactory(
            component.trackableRowDelegateFactory(),
            component.loadingDelegateFactory(),
            component.recipeCardAdapter()
        )

        return instance.featureView(
            ICInspirationTabScreen(
                binding,
                adapterFactory,
                component.exoMediaSourceFactory()
            )
        )
    }
}

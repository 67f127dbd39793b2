/*
 * Builds the returns screen for the Formula Android layout factory. Once the returns layout is
 * inflated, create() binds it, wires up an accessibility sink and an adapter factory, and hands
 * them to ICReturnsScreen. The returned feature view then drives that screen with
 * ICReturnsRenderModel values.
 */
package com.instacart.client.returns

import com.instacart.client.core.accessibility.ICAccessibilityController
import com.instacart.client.core.di.ICAndroidDi
import com.instacart.client.returns.core.ICReturnsAdapterFactory
import com.instacart.client.returns.core.ICReturnsKey
import com.instacart.client.returns.core.ICReturnsRenderModel
import com.instacart.client.returns.core.ICReturnsScreen
import com.instacart.client.returns.databinding.IcReturnsScreenBinding
import com.instacart.client.starmarket.R
import com.instacart.formula.android.FeatureView
import com.instacart.formula.android.LayoutViewFactory
import com.instacart.formula.android.ViewInstance

class ICReturnsViewFactory(
    @JvmField val component: ICReturnsFeatureFactory.Component,
    @JvmField val key: ICReturnsKey,
) : LayoutViewFactory<ICReturnsRenderModel>(R.layout.ic__returns_screen) {
    override fun ViewInstance.create(): FeatureView<ICReturnsRenderModel> {
        val binding = IcReturnsScreenBinding.bind(view)
        // The accessibility controller comes from the DI graph reachable through the view's
        // context, and it is turned into a sink scoped to this key's tag.
        val accessibility = ICAndroidDi.getDependency(view.context, ICAccessibilityController::class).toSink(key.tag)
        val adapterFactory = ICReturnsAdapterFactory(component.generalAdapterDelegateFactory())
        return featureView(ICReturnsScreen(binding, accessibility, adapterFactory))
    }
}

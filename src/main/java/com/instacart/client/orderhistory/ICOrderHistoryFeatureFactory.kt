/*
 * Creates the order history feature: it builds the component, wraps it in a delegate, starts the
 * render-model stream once, and binds each inflated layout to a new screen.
 */
package com.instacart.client.orderhistory

import com.instacart.client.starmarket.R
import com.instacart.design.organisms.ICNavigationIcon
import com.instacart.formula.android.Feature
import com.instacart.formula.android.FeatureFactory
import com.instacart.formula.android.ViewFactory

internal object ICOrderHistoryFeatureFactory : FeatureFactory<ICOrderHistoryDI.Dependencies, ICOrderHistoryKey> {
    override fun initialize(dependencies: ICOrderHistoryDI.Dependencies, key: ICOrderHistoryKey): Feature<ICOrderHistoryRenderModel> {
        val component = DaggerICOrderHistoryDI_Component(dependencies)
        val delegate = ICOrderHistoryDI.ComponentDelegate(
            component,
            component.orderHistoryInputFactory(),
            component.formulaProvider(),
        )
        return Feature(
            delegate.state(ICOrderHistoryConfig(navigationIcon = ICNavigationIcon.BACK)),
            ViewFactory.fromLayout(R.layout.ic__orderhistory_screen) {
                val screen = delegate.screen(view, key.tag)
                // Passes the screen in both roles that featureView takes.
                featureView(screen, screen)
            }
        )
    }
}

/*
 * Builds the wind-down feature from a contract key. The input factory turns the key into formula
 * input, and a Dagger component created from the dependencies supplies the formula whose state
 * stream drives the screen. The view factory inflates the container layout and wraps it in a
 * screen object. That screen's accessibility sink is keyed by the same tag the key carries.
 */
package com.instacart.client.winddown

import com.instacart.client.api.ICApiServer
import com.instacart.client.containers.ICContainerRxFormula
import com.instacart.client.containers.params.ICLoggedInContainerParameterUseCase
import com.instacart.client.core.accessibility.ICAccessibilityController
import com.instacart.client.core.di.entryPoint
import com.instacart.client.modules.views.ICGeneralRowFactory
import com.instacart.client.starmarket.R
import com.instacart.formula.android.Feature
import com.instacart.formula.android.FeatureFactory
import com.instacart.formula.android.ViewFactory

class ICWindDownFeatureFactory : FeatureFactory<ICWindDownFeatureFactory.Dependencies, ICWindDownContract> {

    /**
     * The host supplies this object, and the same object is passed to the component factory, so
     * the component draws on these providers.
     */
    interface Dependencies {
        fun loggedInContainerParameterUseCase(): ICLoggedInContainerParameterUseCase
        fun containerFormula(): ICContainerRxFormula
        fun apiServer(): ICApiServer
        fun generalRowFactory(): ICGeneralRowFactory
        fun windDownInputFactory(): ICWindDownInputFactory
    }

    override fun initialize(dependencies: Dependencies, key: ICWindDownContract): Feature<*> {
        val input = dependencies.windDownInputFactory().create(key)
        val component = DaggerICWindDownComponent.factory().create(dependencies)

        return Feature(
            component.windDownFormula().state(input),
            ViewFactory.fromLayout(R.layout.ic__wind_down_container_screen) {
                featureView(
                    ICWindDownScreen(
                        rootView = view,
                        sink = view.entryPoint<ICAccessibilityController>()
                            .toSink(key.tag)
                    )
                )
            }
        )
    }
}

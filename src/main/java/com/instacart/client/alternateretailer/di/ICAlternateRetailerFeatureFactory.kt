/*
 * Wires the alternate-retailer screen into the Formula feature system. initialize turns a
 * navigation key into an input through the injected input factory. It then builds the screen's
 * formula from the container and analytics dependencies, and pairs that formula's state stream
 * with a view factory that inflates the screen layout. Dependencies lists what the factory pulls
 * from the surrounding graph, on top of context, API and analytics access.
 */
package com.instacart.client.alternateretailer.di

import com.instacart.client.alternateretailer.ICAlternateRetailerFormula
import com.instacart.client.alternateretailer.ICAlternateRetailerInputFactory
import com.instacart.client.alternateretailer.ICAlternateRetailerKey
import com.instacart.client.alternateretailer.ICAlternateRetailerRenderModel
import com.instacart.client.alternateretailer.ICAlternateRetailerScreen
import com.instacart.client.alternateretailer.ICAlternateRetailerSectionProviders
import com.instacart.client.api.analytics.WithAnalytics
import com.instacart.client.api.di.WithApi
import com.instacart.client.containers.ICContainerRxFormula
import com.instacart.client.containers.analytics.ICContainerAnalyticsService
import com.instacart.client.containers.params.ICLoggedInContainerParameterUseCase
import com.instacart.client.di.dependencies.WithContext
import com.instacart.client.starmarket.R
import com.instacart.formula.android.Feature
import com.instacart.formula.android.FeatureFactory
import com.instacart.formula.android.views.DelegateLayoutViewFactory

class ICAlternateRetailerFeatureFactory :
    FeatureFactory<ICAlternateRetailerFeatureFactory.Dependencies, ICAlternateRetailerKey> {
    interface Dependencies : WithContext, WithApi, WithAnalytics {
        fun alternateRetailerInputFactory(): ICAlternateRetailerInputFactory
        fun loggedInContainerParameterUseCase(): ICLoggedInContainerParameterUseCase
        fun containerFormula(): ICContainerRxFormula
        fun containerAnalyticsService(): ICContainerAnalyticsService
    }

    override fun initialize(dependencies: Dependencies, key: ICAlternateRetailerKey): Feature<*> {
        // The input is created from the key on each initialize call, so each feature instance gets
        // its own input.
        val input = dependencies.alternateRetailerInputFactory().create(key)
        return Feature(
            ICAlternateRetailerFormula(
                containerParamUseCase = dependencies.loggedInContainerParameterUseCase(),
                containerFormula = dependencies.containerFormula(),
                sectionProviders = ICAlternateRetailerSectionProviders(dependencies.containerAnalyticsService())
            ).state(input),
            viewFactory = DelegateLayoutViewFactory<ICAlternateRetailerRenderModel>(R.layout.ic__alternate_retailer_screen) { viewInstance ->
                viewInstance.featureView(ICAlternateRetailerScreen(viewInstance.view))
            }
        )
    }
}

/*
 * Builds the product page feature from a product page key and the caller's dependency object. It
 * casts both arguments, derives the page input from the key, and assembles an ICProductPageFormula
 * from row factories, container use cases and a grid strategy. It returns a Feature that pairs the
 * formula's state for that input with a view factory, which inflates the product container layout
 * and binds an ICProductScreen wired to an accessibility sink.
 */
package com.instacart.client.product.di

import com.instacart.client.api.di.WithApi
import com.instacart.client.containers.ICContainerRxFormula
import com.instacart.client.containers.analytics.ICContainerAnalyticsService
import com.instacart.client.containers.params.ICLoggedInContainerParameterUseCase
import com.instacart.client.core.accessibility.ICAccessibilityController
import com.instacart.client.core.di.entryPoint
import com.instacart.client.di.dependencies.WithContext
import com.instacart.client.modules.views.ICGeneralRowFactory
import com.instacart.client.product.ICProductAttributeFactory
import com.instacart.client.product.ICProductPageFormula
import com.instacart.client.product.ICProductPageInputFactory
import com.instacart.client.product.ICProductPageKey
import com.instacart.client.product.ICProductPageProductAttributeSectionProvider
import com.instacart.client.product.ICProductPageRowFactory
import com.instacart.client.product.ICProductScreen
import com.instacart.client.starmarket.R
import com.instacart.formula.android.Feature
import com.instacart.client.product.ICProductDetailsSectionProvider
import com.instacart.formula.android.FeatureFactory
import com.instacart.formula.android.FragmentKey
import com.instacart.formula.android.views.DelegateLayoutViewFactory
import java.util.Objects
import javax.inject.Provider

/**
 * A stateless singleton, so every call to initialize builds its own formula and input.
 */
object ICProductPageFeatureFactory : FeatureFactory<Any, FragmentKey> {

    /**
     * Shared by every requireNonNull check below, so a missing dependency fails with a
     * NullPointerException carrying this text.
     */
    private const val NON_NULL_MESSAGE = "Cannot return null from a non-@Nullable component method"

    /**
     * The object passed to initialize must implement this interface, since initialize casts to it
     * without any check.
     */
    interface Dependencies : WithContext, WithApi {
        fun generalRowFactory(): ICGeneralRowFactory
        fun containerRxFormula(): ICContainerRxFormula
        fun loggedInContainerParameterUseCase(): ICLoggedInContainerParameterUseCase
        fun containerAnalyticsService(): ICContainerAnalyticsService
        fun productAttributeFactory(): ICProductAttributeFactory
        fun productPageInputFactory(): ICProductPageInputFactory
    }

    override fun initialize(dependencies: Any, key: FragmentKey): Feature<*> {
        // A wrong type throws ClassCastException here, before anything else is built.
        dependencies as Dependencies
        key as ICProductPageKey

        // The input depends only on the key, so the same key yields input built the same way.
        val input = dependencies.productPageInputFactory().create(key)
        // generalRowFactory() is requested separately for the details provider, the attribute
        // provider and the grid strategy.
        val formula =
            ICProductPageFormula(
                rowFactory = ICProductPageRowFactory(
                    Provider {
                        // Runs only when the Provider's get() is called, and each call builds a
                        // new details section provider.
                        ICProductDetailsSectionProvider(
                            Objects.requireNonNull(dependencies.context(), NON_NULL_MESSAGE),
                            Objects.requireNonNull(dependencies.containerAnalyticsService(), NON_NULL_MESSAGE),
                            Objects.requireNonNull(dependencies.generalRowFactory(), NON_NULL_MESSAGE)
                        )
                    },
                    ICProductPageProductAttributeSectionProvider(
                        Objects.requireNonNull(dependencies.generalRowFactory(), NON_NULL_MESSAGE),
                        Objects.requireNonNull(dependencies.productAttributeFactory(), NON_NULL_MESSAGE)
                    )
                ),
                containerParameterUseCase = Objects.requireNonNull(dependencies.loggedInContainerParameterUseCase(), NON_NULL_MESSAGE),
                containerFormula = Objects.requireNonNull(dependencies.containerRxFormula(), NON_NULL_MESSAGE),
                gridStrategy = ICProductPageFormula.GridStrategy(Objects.requireNonNull(dependencies.generalRowFactory(), NON_NULL_MESSAGE))
            )
        // The state comes from formula.state(input), while the view side is created each time a
        // view is inflated.
        return Feature(
            formula.state(input),
            DelegateLayoutViewFactory(R.layout.ic__product_container_screen) { viewInstance ->
                val context = viewInstance.view.context
                // Resolves the controller through the view's own context, with the sink scoped to
                // this key's tag.
                val accessibilitySink = context.entryPoint<ICAccessibilityController>().toSink(key.tag)
                viewInstance.featureView(ICProductScreen(viewInstance.view, accessibilitySink))
            }
        )
    }
}

/*
 * Builds the tips feature for a given key. initialize creates a Dagger component from the supplied
 * dependencies and builds the input from the key. It then builds the tips formula from an output
 * factory, the data and mutation formulas, the toast manager and the analytics wrapper. The
 * formula and input become the feature's observable, and the component goes to the view factory.
 */
package com.instacart.client.ordersatisfaction.tips

import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.compose.delegates.ICComposeDelegateFactory
import com.instacart.client.compose.delegates.ICComposeDesignSystemDelegatesFactory
import com.instacart.client.compose.images.ICNetworkImageFactory
import com.instacart.client.main.integrations.ordersatisfaction.ICOrderSatisfactionTipsInputFactoryImpl
import com.instacart.client.ordersatisfaction.tips.data.ICTipsDataFormula
import com.instacart.client.ordersatisfaction.tips.data.ICTipsMutationFormula
import com.instacart.client.rate.R
import com.instacart.client.toasts.ICToastManager
import com.instacart.formula.android.Feature
import com.instacart.formula.android.FeatureFactory

class ICOrderSatisfactionTipsFeatureFactory : FeatureFactory<ICOrderSatisfactionTipsFeatureFactory.Dependencies, ICOrderSatisfactionTipsKey> {
    override fun initialize(dependencies: Dependencies, key: ICOrderSatisfactionTipsKey): Feature<*> {
        val component = DaggerICOrderSatisfactionTipsFeatureFactory_Component.builder().dependencies(dependencies).build()
        // The input factory must be an ICOrderSatisfactionTipsInputFactoryImpl; any other
        // implementation makes this cast throw ClassCastException.
        val input = (dependencies.tipsInputFactory() as ICOrderSatisfactionTipsInputFactoryImpl).create(key)
        // Constructor order is output factory, data formula, mutation formula, toast manager,
        // analytics; the image factory and analytics interface are wrapped here instead of being
        // passed in directly.
        val formula = ICOrderSatisfactionTipsFormula(
            ICOrderSatisfactionTipsOutputFactory(dependencies.imageFactory()),
            dependencies.tipsDataFormula(),
            dependencies.tipsMutationFormula(),
            dependencies.toastManager(),
            ICOrderSatisfactionTipsAnalytics(dependencies.analyticsInterface())
        )
        // The formula and the key-derived input go to toObservable together; this stream, not the
        // component, is what Feature receives as its data.
        val observable = R.layout.toObservable(formula, input)
        val viewFactory = ICOrderSatisfactionTipsViewFactory(component)
        return Feature(observable, viewFactory)
    }

    /**
     * Each function provides one collaborator that initialize reads directly; the same object also
     * serves as the Dagger component's dependency.
     */
    interface Dependencies {
        fun toastManager(): ICToastManager
        fun imageFactory(): ICNetworkImageFactory
        fun tipsInputFactory(): ICOrderSatisfactionTipsInputFactory
        fun tipsDataFormula(): ICTipsDataFormula
        fun tipsMutationFormula(): ICTipsMutationFormula
        fun composeDesignSystemDelegatesFactory(): ICComposeDesignSystemDelegatesFactory
        fun analyticsInterface(): ICAnalyticsInterface
        fun composeDelegateFactory(): ICComposeDelegateFactory
    }

    /**
     * The component declares no members and depends only on Dependencies; initialize builds it and
     * passes it to the view factory.
     */
    @dagger.Component(dependencies = [Dependencies::class])
    interface Component
}

/*
 * Builds the thumbs rating feature for a key. It creates a Dagger component from the supplied
 * dependencies and turns the key into formula input. It then wires a thumbs formula from data,
 * rating, messaging, analytics and trigger collaborators. Finally it pairs the formula's output
 * stream with a view factory. Dependencies lists what the host must provide.
 */
package com.instacart.client.ordersatisfaction.thumbs

import com.instacart.client.api.analytics.WithAnalytics
import com.instacart.client.apollo.ICGraphQLRequestStore
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.client.main.integrations.ordersatisfaction.ICOrderSatisfactionThumbsInputFactoryImpl
import com.instacart.client.ordersatisfaction.data.ICOrderSatisfactionScreenDataFormula
import com.instacart.client.ordersatisfaction.data.ICOrderSatisfactionUpdateTrigger
import com.instacart.client.ordersatisfaction.data.ICRecordRatingRepo
import com.instacart.client.ordersatisfaction.thumbs.analytics.ICOrderSatisfactionThumbsAnalytics
import com.instacart.formula.android.Feature
import com.instacart.formula.android.FeatureFactory
import com.instacart.formula.rxjava3.toObservable

class ICOrderSatisfactionThumbsFeatureFactory :
    FeatureFactory<ICOrderSatisfactionThumbsFeatureFactory.Dependencies, ICOrderSatisfactionThumbsKey> {
    override fun initialize(
        dependencies: Dependencies,
        key: ICOrderSatisfactionThumbsKey
    ): Feature<*> {
        // Dagger generates this class from the nested Component interface, and the build needs
        // only the Dependencies instance.
        val component = DaggerICOrderSatisfactionThumbsFeatureFactory_Component
            .builder()
            .dependencies(dependencies)
            .build()

        // The host must return ICOrderSatisfactionThumbsInputFactoryImpl here, since the formula
        // input comes from that type's create(key).
        val input = (dependencies.thumbsInputFactory() as ICOrderSatisfactionThumbsInputFactoryImpl).create(key)

        // Each call makes new generator, repo, messenger and analytics instances, so separate
        // features share only what the dependencies hand back.
        val formula = ICOrderSatisfactionThumbsFormula(
            dataFormula = dependencies.orSatScreenDataFormula(),
            schedulers = dependencies.schedulers(),
            renderModelGenerator = ICOrderSatisfactionThumbsRenderModelGenerator(),
            recordRatingRepo = ICRecordRatingRepo(dependencies.graphQLRequestStore()),
            messenger = ICOrderSatisfactionToastMessageUseCase(dependencies.resources()),
            analytics = ICOrderSatisfactionThumbsAnalytics(dependencies.analyticsInterface()),
            trigger = dependencies.orSatUpdateTrigger()
        )

        // The observable runs the formula with this input, and the view factory receives the
        // component built above.
        return Feature(
            formula.toObservable(input),
            ICOrderSatisfactionThumbsViewFactory(component)
        )
    }

    /**
     * Because it extends WithAnalytics, it also supplies analyticsInterface(), which feeds the
     * analytics collaborator.
     */
    interface Dependencies: WithAnalytics {
        fun resources(): ICResourceLocator
        fun schedulers(): ICAppSchedulers
        fun graphQLRequestStore(): ICGraphQLRequestStore
        fun orSatScreenDataFormula(): ICOrderSatisfactionScreenDataFormula
        fun orSatUpdateTrigger(): ICOrderSatisfactionUpdateTrigger
        fun thumbsInputFactory(): ICOrderSatisfactionThumbsInputFactory
    }

    /**
     * Has no members of its own and only exposes Dependencies to the generated builder.
     */
    @dagger.Component(dependencies = [Dependencies::class])
    interface Component
}

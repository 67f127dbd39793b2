/*
 * Builds the alcohol agreement screen as a feature: it creates the Dagger component from the
 * dependencies, turns the key into formula input, runs the formula on that input to get a stream
 * of render models, and pairs the stream with a view factory that holds the component.
 */
package com.instacart.client.alcoholagreement

import com.instacart.client.core.ICResourceLocator
import com.instacart.client.rate.R
import com.instacart.formula.android.Feature
import com.instacart.formula.android.FeatureFactory

object ICAlcoholAgreementFeatureFactory : FeatureFactory<ICAlcoholAgreementFeatureFactory.Dependencies, ICAlcoholAgreementKey> {
    override fun initialize(dependencies: Dependencies, key: ICAlcoholAgreementKey): Feature<*> {
        val component = DaggerICAlcoholAgreementFeatureFactory_Component.builder()
            .dependencies(dependencies)
            .build()

        val input = dependencies.alcoholAgreementInputFactory().create(key = key)
        val observable = R.layout.toObservable(
            ICAlcoholAgreementFormula(
                resourceLocator = dependencies.resourceLocator(),
            ),
            input
        )
        return Feature(
            observable,
            ICAlcoholAgreementViewFactory(
                component = component,
            )
        )
    }

    /**
     * The host supplies this one object, which both configures the Dagger component and provides
     * the input factory and resource locator used directly above.
     */
    interface Dependencies {
        fun alcoholAgreementInputFactory(): ICAlcoholAgreementInputFactory

        fun resourceLocator(): ICResourceLocator
    }

    interface Component {
    }
}

/*
 * Builds the promo detail feature: it creates the Dagger component from the supplied dependencies,
 * turns the key into formula input, and pairs the formula's observable output with a view factory
 * that is given the component.
 */
package com.instacart.client.promo.detail

import com.instacart.client.main.integrations.promo.ICPromoDetailInputFactoryImpl
import com.instacart.client.ui.delegates.ICDividerDelegateFactory
import com.instacart.formula.android.Feature
import com.instacart.formula.android.FeatureFactory
import com.instacart.formula.rxjava3.toObservable

object ICPromoDetailFeatureFactory : FeatureFactory<ICPromoDetailFeatureFactory.Dependencies, ICPromoDetailKey> {

    interface Dependencies {
        fun dividerDelegateFactory(): ICDividerDelegateFactory
        fun promoDetailInputFactory(): ICPromoDetailInputFactoryImpl
    }

    @dagger.Component(dependencies = [Dependencies::class], modules = [])
    interface Component {
        fun dividerDelegateFactory(): ICDividerDelegateFactory
    }

    /**
     * A new component and formula are made on every call, and the input factory builds input for
     * this key only.
     */
    override fun initialize(dependencies: Dependencies, key: ICPromoDetailKey): Feature<*> {
        val component = DaggerICPromoDetailFeatureFactory_Component(dependencies, null)
        val input = dependencies.promoDetailInputFactory().create(key)
        val formula = ICPromoDetailFormula()
        return Feature(formula.toObservable(input), ICPromoDetailViewFactory(component))
    }
}

/*
 * Builds the gifting education feature from its key. The formula's state stream is fed by an input
 * that the dependency factory creates for that key, and the view factory receives a Dagger
 * component built from the same dependencies.
 */
package com.instacart.client.gifting.education

import com.instacart.client.main.integrations.ICGiftingEducationInputFactoryImpl
import com.instacart.formula.android.Feature
import com.instacart.formula.android.FeatureFactory
import com.instacart.formula.rxjava3.toObservable

class ICGiftingEducationFeatureFactory :
    FeatureFactory<ICGiftingEducationFeatureFactory.Dependencies, ICGiftingEducationKey> {
    interface Dependencies {
        fun giftingEducationInputFactory(): ICGiftingEducationInputFactory
    }

    override fun initialize(dependencies: Dependencies, key: ICGiftingEducationKey): Feature<*> {
        val component = DaggerICGiftingEducationFeatureFactory_Component(dependencies)

        // The input factory is cast to ICGiftingEducationInputFactoryImpl, so any other
        // implementation fails here with a ClassCastException.
        return Feature(
            state = ICGiftingEducationFormula()
                .toObservable((dependencies.giftingEducationInputFactory() as ICGiftingEducationInputFactoryImpl).create(key)),
            viewFactory = ICGiftingEducationViewFactory(component, key)
        )
    }

    @dagger.Component(dependencies = [Dependencies::class])
    interface Component
}

/*
 * Wires up the replacements satisfaction feature from the host's dependencies and a navigation
 * key. The key is turned into the formula's input. The formula is assembled from the shared data
 * formula, a fresh render model generator, a rating submit use case backed by the API server, and
 * analytics. Its observable output is then paired with a view factory. The Dagger component is
 * built from the same dependencies and handed to that view factory.
 */
package com.instacart.client.ordersatisfaction.replacements

import com.instacart.client.ordersatisfaction.replacements.analytics.ICReplacementsSatisfactionAnalytics
import com.instacart.client.api.ICApiServer
import com.instacart.client.api.analytics.WithAnalytics
import com.instacart.client.ordersatisfaction.replacements.data.ICReplacementsDataFormula
import com.instacart.client.ordersatisfaction.replacements.data.ICSubmitReplacementRatingUseCase
import com.instacart.formula.rxjava3.toObservable
import com.instacart.formula.android.Feature
import com.instacart.formula.android.FeatureFactory

class ICReplacementsSatisfactionFeatureFactory :
    FeatureFactory<ICReplacementsSatisfactionFeatureFactory.Dependencies, ICReplacementsSatisfactionKey> {
    /**
     * These are what the host must supply. The analytics interface used below comes through
     * WithAnalytics, not from this interface's own methods.
     */
    interface Dependencies : WithAnalytics {
        fun replacementSatisfactionInputFactory(): ICReplacementsSatisfactionInputFactory
        fun replacementsDataFormula(): ICReplacementsDataFormula
        fun apiServer(): ICApiServer
    }

    @dagger.Component(dependencies = [Dependencies::class])
    interface Component


    override fun initialize(dependencies: Dependencies, key: ICReplacementsSatisfactionKey): Feature<*> {
        val component = DaggerICReplacementsSatisfactionFeatureFactory_Component.builder()
            .dependencies(dependencies)
            .build()
        // The input comes only from the key, and the formula's observable starts from this input.
        val input = dependencies.replacementSatisfactionInputFactory().create(key)
        val formula = ICReplacementsSatisfactionFormula(
            dataFormula = dependencies.replacementsDataFormula(),
            renderModelGenerator = ICReplacementsSatisfactionRenderModelGenerator(),
            submitUseCase = ICSubmitReplacementRatingUseCase(dependencies.apiServer()),
            analytics = ICReplacementsSatisfactionAnalytics(dependencies.analyticsInterface()),
        )
        return Feature(formula.toObservable(input), ICReplacementsSatisfactionViewFactory(component))
    }
}

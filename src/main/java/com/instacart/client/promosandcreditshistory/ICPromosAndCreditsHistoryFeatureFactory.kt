/*
 * Builds the promos-and-credits history feature from injected dependencies and a key. initialize
 * creates a Dagger component over the dependencies and builds the formula input from the key's
 * tag. It then wires a formula from a use case, which gets the Apollo API and the logged-in
 * configuration formula, and a render-model generator. The resulting observable is paired with a
 * view factory that receives the component.
 */
package com.instacart.client.promosandcreditshistory

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.client.main.integrations.promo.ICPromosAndCreditsHistoryInputFactoryImpl
import com.instacart.client.rate.R
import com.instacart.client.ui.delegates.ICDividerDelegateFactory
import com.instacart.formula.android.Feature
import com.instacart.formula.android.FeatureFactory

class ICPromosAndCreditsHistoryFeatureFactory :
    FeatureFactory<ICPromosAndCreditsHistoryFeatureFactory.Dependencies, ICPromosAndCreditsHistoryKey> {
    override fun initialize(dependencies: Dependencies, key: ICPromosAndCreditsHistoryKey): Feature<*> {
        // The generated component only re-exposes the divider delegate factory taken from the
        // dependencies, and it is handed to the view factory.
        val component = DaggerICPromosAndCreditsHistoryFeatureFactory_Component.create(dependencies)
        // The returned input factory is not used; the formula input is built just below from the
        // key's tag alone, which keys the history's cache.
        dependencies.promosAndCreditsHistoryInputFactory()
        val input = ICPromosAndCreditsHistoryFormula.Input(cacheKey = key.tag)
        val observable = R.layout.toObservable(
            ICPromosAndCreditsHistoryFormula(
                ICPromosAndCreditsHistoryUseCase(dependencies.apolloApi(), dependencies.loggedInConfigurationFormula()),
                ICPromosAndCreditsHistoryRenderModelGeneratorImpl()
            ),
            input
        )
        return Feature(observable, ICPromosAndCreditsHistoryViewFactory(component))
    }

    interface Dependencies {
        fun apolloApi(): ICApolloApi

        fun dividerDelegateFactory(): ICDividerDelegateFactory

        fun loggedInConfigurationFormula(): ICLoggedInConfigurationFormula

        fun promosAndCreditsHistoryInputFactory(): ICPromosAndCreditsHistoryInputFactoryImpl
    }

    /**
     * Takes Dependencies as a component dependency, so its divider delegate factory provision is
     * forwarded from there.
     */
    @dagger.Component(dependencies = [Dependencies::class])
    internal interface Component {
        fun dividerDelegateFactory(): ICDividerDelegateFactory
    }
}

/*
 * Turns an inspiration tab key into a running feature. initialize builds a Dagger component from
 * the caller's dependencies, then assembles the formula tree by hand, from the Apollo API up to
 * the tab formula. It starts that formula as an observable driven by input made from the key. The
 * view factory gets only the component, so rendering reaches the delegate factories and media
 * source factory while state comes from the formula.
 */
package com.instacart.client.inspirationtab

import com.instacart.client.analytics.engagement.ICTrackableRowDelegateFactory
import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.cart.ICCartBadgeFormula
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.inspirationtab.analytics.ICInspirationAnalytics
import com.instacart.client.inspirationtab.data.ICInspirationFeedDataFormula
import com.instacart.client.inspirationtab.data.ICInspirationFeedRepo
import com.instacart.client.inspirationtab.feed.ICInspirationFeedFormula
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.client.recipes.ui.adapters.ICRecipeCardDelegateFactory
import com.instacart.client.ui.delegates.ICLoadingDelegateFactory
import com.instacart.formula.android.Feature
import com.instacart.formula.android.FeatureFactory
import com.instacart.formula.rxjava3.toObservable
import com.instacart.video.ICExoMediaSourceFactory
import javax.inject.Provider

class ICInspirationTabFeatureFactory : FeatureFactory<ICInspirationTabFeatureFactory.Dependencies, ICInspirationTabKey> {
    /**
     * Supplied by the host; initialize draws the formula collaborators from it directly, while the
     * component re-exports only the rendering pieces.
     */
    interface Dependencies {
        fun inspirationAnalytics(): ICInspirationAnalytics
        fun loadingDelegateFactory(): ICLoadingDelegateFactory
        fun inspirationTabInputFactory(): ICInspirationTabInputFactory
        fun loggedInConfigurationFormula(): ICLoggedInConfigurationFormula
        fun cartBadgeFormula(): ICCartBadgeFormula
        fun resourceLocator(): ICResourceLocator
        fun recipeCardAdapter(): ICRecipeCardDelegateFactory
        fun trackableRowDelegateFactory(): ICTrackableRowDelegateFactory
        fun exoMediaSourceFactory(): ICExoMediaSourceFactory
        fun apolloApi(): ICApolloApi
    }

    /**
     * The component carries no bindings of its own; it hands the view factory the delegate
     * factories and media source factory of the dependencies.
     */
    @dagger.Component(dependencies = [Dependencies::class])
    interface Component {
        fun trackableRowDelegateFactory(): ICTrackableRowDelegateFactory
        fun loadingDelegateFactory(): ICLoadingDelegateFactory
        fun recipeCardAdapter(): ICRecipeCardDelegateFactory
        fun exoMediaSourceFactory(): ICExoMediaSourceFactory
    }

    class ComponentDelegate(
        val component: Component?,
        val formulaProvider: Provider<ICInspirationTabFormula>
    )

    /**
     * Each call builds a new component and a new repo and formula chain, so two initializations
     * share only what the dependencies themselves return.
     */
    override fun initialize(dependencies: Dependencies, key: ICInspirationTabKey): Feature<*> {
        val component = DaggerICInspirationTabFeatureFactory_Component
            .builder().dependencies(dependencies).build()
        /**
         * The input factory turns the key into the formula's input, and toObservable below runs
         * the formula against this one input value.
         */
        val input = dependencies.inspirationTabInputFactory().create(key)
        return Feature(
            ICInspirationTabFormula(
                configurationFormula = dependencies.loggedInConfigurationFormula(),
                cartBadgeFormula = dependencies.cartBadgeFormula(),
                inspirationFeedFormula = ICInspirationFeedFormula(
                        feedDataFormula = ICInspirationFeedDataFormula(
                                repo = ICInspirationFeedRepo(
                                        apolloApi = dependencies.apolloApi()
                                )
                        ),
                        analytics = dependencies.inspirationAnalytics()
                ),
                resourceLocator = dependencies.resourceLocator(),
                analytics = dependencies.inspirationAnalytics()
            ).toObservable(input),
            ICInspirationTabViewFactory(component)
        )
    }
}

/*
 * Declares the dependency surface of the storefront module and a small adapter that wraps
 * functions as listeners. Dependencies lists one accessor per collaborator that the storefront
 * pulls from its host. ComponentDelegate pairs an optional component with a provider of the
 * storefront formula. ListenerAdapter makes a plain Kotlin function usable as a Formula Listener
 * while keeping equality tied to the wrapped function.
 */
package com.instacart.client.storefront

import com.instacart.client.ICDeviceInfo
import com.instacart.client.accessibility.ICAccessibilityManager
import com.instacart.client.analytics.path.ICPathMetrics
import com.instacart.client.api.analytics.ICTrackableAnalyticsService
import com.instacart.client.api.analytics.WithAnalytics
import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.apptheme.ICIsAppInDarkModeEventProducer
import com.instacart.client.cart.ICCartBadgeFormula
import com.instacart.client.collectionhub.ICCollectionHubRepo
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.dismissableplacement.ICDismissablePlacementCacheKeyFormula
import com.instacart.client.dismissableplacement.ICDismissablePlacementCacheKeyManager
import com.instacart.client.dismissableplacement.ICDismissablePlacementKeyFactory
import com.instacart.client.dismissableplacement.ICTrackDismissablePlacementUseCase
import com.instacart.client.doubledecker.ICDoubleDeckerFormula
import com.instacart.client.hero.banner.ICHeroBannerRenderModelGenerator
import com.instacart.client.item.cards.ICItemCardLayoutFormula
import com.instacart.client.layouts.ICLayoutAnalytics
import com.instacart.client.loggedin.ICChangeRetailerFormula
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.client.recipes.ICRecipeCardCarouselFormula
import com.instacart.client.recipes.recipebox.ICRecipeBoxFormula
import com.instacart.client.recipes.repo.ICRecipeCardsRepo
import com.instacart.client.storefront.transition.ICStorefrontTransitionCache
import com.instacart.client.toasts.ICNotificationTrayUseCase
import com.instacart.client.ui.recyclerview.ICCarouselStateFormula
import com.instacart.formula.Listener
import javax.inject.Provider
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

object ICStorefrontDI {
    /**
     * Because this extends WithAnalytics, an implementer must also satisfy that interface's
     * members besides the accessors listed here.
     */
    interface Dependencies : WithAnalytics {
        /**
         * The returned bus is what publishers and the storefront subscriber share. Both sides must
         * get the same instance, or consumed events will not clear.
         */
        fun storefrontEventBus(): ICStorefrontEventBus

        fun accessibilityManager(): ICAccessibilityManager
        fun deviceInfo(): ICDeviceInfo
        fun storeAvailabilityFormula(): ICStoreAvailabilityFormula
        fun layoutAnalytics(): ICLayoutAnalytics
        fun storefrontAdapterFactory(): ICStorefrontAdapterFactory
        fun cartBadgeFormula(): ICCartBadgeFormula
        fun apolloApi(): ICApolloApi
        fun resourceLocator(): ICResourceLocator
        fun notificationTrayUseCase(): ICNotificationTrayUseCase
        fun trackableAnalyticsService(): ICTrackableAnalyticsService
        fun heroBannerRenderModelGenerator(): ICHeroBannerRenderModelGenerator
        fun storefrontTransitionCache(): ICStorefrontTransitionCache
        fun changeRetailerFormula(): ICChangeRetailerFormula
        fun dismissablePlacementCacheKeyFormula(): ICDismissablePlacementCacheKeyFormula
        fun dismissablePlacementCacheKeyManager(): ICDismissablePlacementCacheKeyManager
        fun dismissablePlacementUseCase(): ICTrackDismissablePlacementUseCase
        fun carouselStateFormula(): ICCarouselStateFormula
        fun recipeBoxFormula(): ICRecipeBoxFormula
        fun recipeCardCarouselFormula(): ICRecipeCardCarouselFormula
        fun recipeCardRepo(): ICRecipeCardsRepo
        fun collectionHubRepo(): ICCollectionHubRepo
        fun doubleDeckerFormula(): ICDoubleDeckerFormula
        fun itemCardFormula(): ICItemCardLayoutFormula
        /**
         * This returns a factory rather than metrics, so callers build their own ICPathMetrics
         * instances from it.
         */
        fun pathMetricsFactory(): ICPathMetrics.Factory
        fun darkModeEventProducer(): ICIsAppInDarkModeEventProducer
        fun dismissablePlacementKeyFactory(): ICDismissablePlacementKeyFactory
        fun loggedInConfigurationFormula(): ICLoggedInConfigurationFormula
    }

    /**
     * This is an empty marker interface, so it adds no members that implementers must provide.
     */
    interface Component

    /**
     * The component may be null. The formula provider can supply a formula whenever one is
     * requested.
     */
    class ComponentDelegate(
        val component: Component?,
        val formulaProvider: Provider<ICStorefrontFormula>,
    )

    /**
     * Wraps a one-argument function so that it works both as a Listener and as a FunctionAdapter.
     */
    class ListenerAdapter(private val function: Function1<Any?, Unit>): Listener<Any?>, FunctionAdapter {
        override fun equals(other: Any?): Boolean{
            // Equality holds only if the other object is both a Listener and a FunctionAdapter
            // whose delegate equals this function. For example, two adapters wrapping the same
            // lambda instance compare equal, while a bare Listener does not.
            return if (other is Listener<*> && other is FunctionAdapter) function == other.getFunctionDelegate() else false
        }

        override fun hashCode(): Int{
            // The hash comes from the wrapped function, matching equals, so equal adapters hash
            // alike.
            return function.hashCode()
        }

        /**
         * Each event is forwarded unchanged to the wrapped function.
         */
        override operator fun invoke(event: Any?): Unit{
            return function(event)
        }

        override fun getFunctionDelegate(): Function<*>{
            return function
        }
    }
}

/*
 * Declares the collaborators the home code asks its host to supply, as a nested Dependencies
 * contract that a component or container implements. It combines three inherited capability
 * interfaces with one accessor for each formula, use case, cache, factory and service, so
 * consumers obtain a piece by calling its method instead of constructing it. No state or call
 * order lives here, and whether an accessor hands back a shared or a new instance is left to the
 * implementation.
 */
package com.instacart.client.home

import com.instacart.client.analytics.ICPerformanceAnalyticsService
import com.instacart.client.announcementbanner.home.ICHomeAnnouncementBannerCarouselFormula
import com.instacart.client.announcementbanner.homehero.ICHomeHeroCarouselFormula
import com.instacart.client.api.analytics.WithAnalytics
import com.instacart.client.api.di.WithApi
import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.cart.ICCartBadgeFormula
import com.instacart.client.categoryforward.ICCategoryForwardFormula
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.client.couponredemption.store.ICCouponRedemptionPendingDeeplinkStore
import com.instacart.client.di.dependencies.WithContext
import com.instacart.client.expressusecases.ICExpressCharityToastDisplayUseCase
import com.instacart.client.home.buyitagain.ICHomeBuyItAgainFormula
import com.instacart.client.home.categories.ICHomeCategoriesFormula
import com.instacart.client.home.deferreddeeplink.ICFirebaseAnalyticsDeferredDeeplinkUseCase
import com.instacart.client.home.devshortcut.ICHomeDevShortcutUseCase
import com.instacart.client.home.itemforward.ICItemForwardFormula
import com.instacart.client.home.retailers.ICHighlightedRetailerFactory
import com.instacart.client.homenewstores.ICHomeNewStoresFormula
import com.instacart.client.homeonloadmodal.ICHomeOnLoadModalCache
import com.instacart.client.homeonloadmodal.ICHomeOnLoadModalFormula
import com.instacart.client.homestartneworder.ICHomeStartNewOrderFormula
import com.instacart.client.homestoresopenlate.ICHomeStoresOpenLateFormula
import com.instacart.client.loggedin.ICChangeRetailerFormula
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.client.recipes.recipebox.ICRecipeBoxFormula
import com.instacart.client.retailercollections.ICRetailerCollectionsFormula
import com.instacart.client.retailercollections.analytics.ICRetailerCollectionsAnalytics
import com.instacart.client.retailers.ui.ICStoreRowFactory
import com.instacart.client.storefront.transition.ICStorefrontTransitionCache

/**
 * Declares no members of its own and only groups the Dependencies contract under the home name.
 */
interface ICHomeDI {
  /**
   * An implementer must also satisfy WithAnalytics, WithApi and WithContext, so everything those
   * declare is reachable through the same object alongside the accessors below.
   */
  interface Dependencies : WithAnalytics, WithApi, WithContext {
    fun apolloApi(): ICApolloApi
    fun homeLoadUseCase(): ICHomeShowingUseCase
    fun firebaseAnalyticsDeferredDeeplinkUseCase(): ICFirebaseAnalyticsDeferredDeeplinkUseCase
    fun couponRedemptionPendingDeeplinkStore(): ICCouponRedemptionPendingDeeplinkStore
    fun homeHeroCarouselFormula(): ICHomeHeroCarouselFormula
    fun devShortcutUseCase(): ICHomeDevShortcutUseCase
    fun homeCategoriesFormula(): ICHomeCategoriesFormula
    fun itemForwardFormula(): ICItemForwardFormula
    fun recipeBoxFormula(): ICRecipeBoxFormula
    fun cartBadgeFormulaChild(): ICCartBadgeFormula
    fun storeRowFactory(): ICStoreRowFactory
    fun highlightedRetailerFactory(): ICHighlightedRetailerFactory
    fun retailerCollectionsAnalytics(): ICRetailerCollectionsAnalytics
    fun schedulers(): ICAppSchedulers
    fun retailerCollectionsFormula(): ICRetailerCollectionsFormula
    fun expressCharityToastDisplayUseCase(): ICExpressCharityToastDisplayUseCase
    fun changeRetailerFormula(): ICChangeRetailerFormula
    fun homeBuyItAgainFormula(): ICHomeBuyItAgainFormula
    fun loggedInConfigurationFormula(): ICLoggedInConfigurationFormula
    fun announcementBannerCarouselFormula(): ICHomeAnnouncementBannerCarouselFormula
    /**
     * The on-load modal is exposed through two separate accessors, a cache and a formula, so an
     * implementer has to provide both.
     */
    fun homeOnLoadModalCache(): ICHomeOnLoadModalCache
    fun homeOnLoadModalFormula(): ICHomeOnLoadModalFormula
    fun performanceAnalyticsService(): ICPerformanceAnalyticsService
    fun startNewOrderFormula(): ICHomeStartNewOrderFormula
    fun newStoresFormula(): ICHomeNewStoresFormula
    fun storesOpenLateFormula(): ICHomeStoresOpenLateFormula
    /**
     * Returns the contract declared alongside in this package, whose output is a String computed
     * from no input.
     */
    fun ebtKeyFormula(): ICHomeEbtKeyFormula
    fun categoryForwardFormula(): ICCategoryForwardFormula
    /**
     * Every accessor takes no arguments, so any per-call configuration has to come from the
     * returned object rather than from this contract.
     */
    fun storefrontTransitionCache(): ICStorefrontTransitionCache
  }
}

/*
 * Declares the logged-in component as a single type that extends the dependency and injector
 * interfaces of the cart, container, item-detail, order-ahead, rating, group-cart, low-stock,
 * loyalty-card and order-rating modules. One instance can therefore be handed to any of those
 * modules. It also exposes objects that live in the logged-in scope. The logout code reaches this
 * component through the application's dagger manager to clear logged-in data.
 */
package com.instacart.client.user

import com.instacart.client.accessibility.WithAccessibility
import com.instacart.client.api.di.WithApi
import com.instacart.client.api.v2.account.ICOrderV2Repo
import com.instacart.client.cart.ICCartActionView
import com.instacart.client.cart.ICCartServiceDI
import com.instacart.client.containers.di.ICContainerDI
import com.instacart.client.di.dependencies.WithContext
import com.instacart.client.groupcart.ICChangeGroupCartNameDialogFragment
import com.instacart.client.itemdetail.container.ICItemDetailContainerDI
import com.instacart.client.lowstock.di.ICLowStockModalDI
import com.instacart.client.main.di.ICMainComponent
import com.instacart.client.notification.ICLoggedInPushIdFactory
import com.instacart.client.orderahead.di.ICOrderAheadDI
import com.instacart.client.price.parity.di.ICLoyaltyCardModalDI
import com.instacart.client.rate.order.di.ICOrderRatingDI
import com.instacart.client.receipt.rate.ICRateDI

interface ICLoggedInComponent :
    ICCartServiceDI.Dependencies,
    ICCartActionView.Injector,
    ICContainerDI.Dependencies,
    WithContext,
    WithAccessibility,
    WithApi,
    ICItemDetailContainerDI.Dependencies,
    ICOrderAheadDI.Dependencies,
    ICRateDI.Dependencies,
    ICChangeGroupCartNameDialogFragment.Injector,
    ICLowStockModalDI.Dependencies,
    ICLoyaltyCardModalDI.Dependencies,
    ICOrderRatingDI.Dependencies {
    fun mainActivityComponentFactory(): ICMainComponent.Factory
    /**
     * ICClearUserDataUseCase.clear() calls this on the current logged-in component to clear its
     * global home education store.
     */
    fun clearLoggedInDataUseCase(): ICClearLoggedInDataUseCase
    fun scopeManager(): ICLoggedInScopeManager
    fun loggedInPushIdFactory(): ICLoggedInPushIdFactory
    fun orderRepo(): ICOrderV2Repo
}

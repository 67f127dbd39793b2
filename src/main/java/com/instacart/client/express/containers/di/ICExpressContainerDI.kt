/*
 * Declares the dependency contract of the express container feature as nested interfaces with no
 * implementation. Component is what the feature hands out, and it adds nothing beyond the
 * adapter's injector. Dependencies is what a host must provide: context, accessibility and two API
 * capabilities inherited from the With interfaces, plus a flat list of accessors. Any object graph
 * that implements Dependencies can back the feature, and every accessor added here must be
 * supplied by each implementer.
 */
package com.instacart.client.express.containers.di

import com.instacart.client.accessibility.WithAccessibility
import com.instacart.client.account.loyalty.ICLoyaltyCardListUseCase
import com.instacart.client.account.loyalty.ICV4LoyaltyCardService
import com.instacart.client.account.loyalty.addcard.ICAddLoyaltyCardFormula
import com.instacart.client.account.loyalty.addcard.ICAddLoyaltyCardScreenOverlayRouterFactory
import com.instacart.client.analytics.engagement.ICTrackableRowDelegateFactory
import com.instacart.client.api.di.WithApi
import com.instacart.client.api.di.WithV2Api
import com.instacart.client.api.express.modules.ICExpressSelectedPaymentMethodStore
import com.instacart.client.browse.containers.ICLoggedInContainerUseCase
import com.instacart.client.cart.ICV3AddOrderItemsToCartInterface
import com.instacart.client.configuration.ICApiUrlInterface
import com.instacart.client.containers.ICFetchContainerUseCase
import com.instacart.client.containers.ICLoggedInContainerFormula
import com.instacart.client.containers.ICModuleToListUseCase
import com.instacart.client.containers.analytics.ICContainerAnalyticsService
import com.instacart.client.containers.banners.ICGraphicsBannerDelegateFactory
import com.instacart.client.containers.banners.ICGraphicsBannerSectionProvider
import com.instacart.client.containers.banners.ICGraphicsImageLoadingUseCase
import com.instacart.client.containers.params.ICLoggedInContainerParameterUseCase
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.core.ICSendRequestUseCase
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.client.di.dependencies.WithContext
import com.instacart.client.express.ICStartExpressSubscriptionUseCaseImpl
import com.instacart.client.express.containers.ICExpressContainerAdapter
import com.instacart.client.express.containers.ICExpressContainerFeatureFactory
import com.instacart.client.express.containers.ICExpressLandingDirectiveCache
import com.instacart.client.express.promocodedialog.ICExpressPromoCodeDialogFormula
import com.instacart.client.expressusecases.ICExpressOnSubscribeUseCase
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.client.payments.ICPaymentsRepo
import com.instacart.client.toasts.ICToastManager

interface ICExpressContainerDI {

  /**
   * Exposes only the injection entry point of ICExpressContainerAdapter, so none of the
   * Dependencies accessors can be reached through it.
   */
  interface Component : ICExpressContainerAdapter.Injector

  /**
   * The context, accessibility and both API accessors come from the With interfaces and are not
   * declared again below.
   */
  interface Dependencies :
      WithContext,
      WithAccessibility,
      WithApi,
      WithV2Api {

    fun resourceLocator(): ICResourceLocator
    /**
     * The return type is ICPaymentsRepo, so callers get that repo through this accessor name.
     */
    fun paymentMethodUseCase(): ICPaymentsRepo
    fun fetchContainerUseCase(): ICFetchContainerUseCase
    fun loggedInContainerParameterUseCase(): ICLoggedInContainerParameterUseCase
    fun containerAnalyticsService(): ICContainerAnalyticsService
    fun apiUrlInterface(): ICApiUrlInterface
    fun toastManager(): ICToastManager
    /**
     * Returns an ICExpressLandingDirectiveCache, and implementers must supply that type whatever
     * the accessor is called.
     */
    fun browseContainerVisibilityHelper(): ICExpressLandingDirectiveCache
    /**
     * The feature factory's RouterDelegate is provided by the host through this accessor.
     */
    fun expressContainerRouterDelegate(): ICExpressContainerFeatureFactory.RouterDelegate
    fun appSchedulers(): ICAppSchedulers
    fun loggedInContainerFormula(): ICLoggedInContainerFormula
    fun loggedInConfigurationFormula(): ICLoggedInConfigurationFormula
    fun loggedInContainerUseCase(): ICLoggedInContainerUseCase
    fun graphicsImageLoadingUseCase(): ICGraphicsImageLoadingUseCase
    fun graphicsBannerDelegateFactory(): ICGraphicsBannerDelegateFactory
    /**
     * Hands out a factory, so each consumer builds its own section provider from it.
     */
    fun graphicsBannerSectionProviderFactory(): ICGraphicsBannerSectionProvider.Factory
    fun loyaltyCardUseCase(): ICLoyaltyCardListUseCase
    fun addLoyaltyCardScreenOverlayRouterFactory(): ICAddLoyaltyCardScreenOverlayRouterFactory
    fun trackableRowDelegateFactory(): ICTrackableRowDelegateFactory
    fun v4LoyaltyCardService(): ICV4LoyaltyCardService
    fun addLoyaltyCardFormula(): ICAddLoyaltyCardFormula
    fun expressPromoCodeDialogFormula(): ICExpressPromoCodeDialogFormula
    /**
     * Declared as the concrete implementation class, so implementers must supply exactly that
     * type.
     */
    fun startExpressSubscriptionUseCase(): ICStartExpressSubscriptionUseCaseImpl
    fun expressOnSubscribeUseCase(): ICExpressOnSubscribeUseCase
    fun moduleToListUseCase(): ICModuleToListUseCase
    fun addOrderItemsToCartService(): ICV3AddOrderItemsToCartInterface
    fun sendRequestUseCase(): ICSendRequestUseCase
    /**
     * Supplies the store for the selected express payment method, a different type from the
     * payments repo above.
     */
    fun selectedPaymentStore(): ICExpressSelectedPaymentMethodStore
  }
}

/*
 * Declares the dependency contract for the checkout v3 feature. Dependencies lists every service,
 * formula, factory and stream the feature takes from outside. It also inherits context, API and
 * accessibility access from its three parent interfaces. ICCheckoutIntegrationComponent extends
 * Dependencies, so whatever implements that component must provide every method listed here. Each
 * member is a plain no-argument provider, and the contract holds no state and fixes no call order.
 */
package com.instacart.client.checkout.v3.di

import com.fasterxml.jackson.databind.ObjectMapper
import com.instacart.client.ICAppInfo
import com.instacart.client.ICDeviceInfo
import com.instacart.client.accessibility.WithAccessibility
import com.instacart.client.account.loyalty.ICLoyaltyCardManager
import com.instacart.client.analytics.ICPerformanceAnalyticsService
import com.instacart.client.analytics.ICV3AnalyticsTracker
import com.instacart.client.analytics.path.ICTimeToInteractiveFormula
import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.api.di.WithApi
import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.charity.ICCharityUseCase
import com.instacart.client.checkout.serviceoptions.ICTieredServiceOptionsFormula
import com.instacart.client.checkout.v2.ICCheckoutCartManager
import com.instacart.client.checkout.v3.deliverypromo.ICCheckoutItemGridFactory
import com.instacart.client.checkout.v3.deliverypromo.ICDeliveryPromoHeaderProvider
import com.instacart.client.checkout.v3.express.ICCheckoutExpressUseCase
import com.instacart.client.configuration.ICApiUrlInterface
import com.instacart.client.containeritem.modules.items.ICCondensedItemListSectionDecorator
import com.instacart.client.containeritem.modules.items.carousel.ICItemCarouselFactory
import com.instacart.client.containers.ICContainerRxFormula
import com.instacart.client.containers.ICLoggedInContainerFormula
import com.instacart.client.containers.analytics.ICContainerAnalyticsService
import com.instacart.client.containers.grid.ICAsyncDependencyService
import com.instacart.client.containers.params.ICLoggedInContainerParameterUseCase
import com.instacart.client.core.ICActivityNavigationUseCase
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.core.ICSendRequestUseCase
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.client.core.user.ICUserBundleManager
import com.instacart.client.country.ICCountryService
import com.instacart.client.country.ICCountryTextHelper
import com.instacart.client.di.dependencies.WithContext
import com.instacart.client.expressusecases.ICExpressPickupTooltipUseCase
import com.instacart.client.finishmycart.ICFinishMyCartGridFactory
import com.instacart.client.geo.ICRxGeocoder
import com.instacart.client.google.autocomplete.ICAutoCompleteHandlerFactory
import com.instacart.client.items.ICItemCartUseCase
import com.instacart.client.modules.network.ICModuleDataService
import com.instacart.client.modules.views.ICGeneralRowFactory
import com.instacart.client.payments.ICPaymentsRepo
import com.instacart.client.paypal.ICGetPayPalDeviceDataUseCase
import com.instacart.client.performance.ICElapsedTimeTracker
import com.instacart.client.performance.ICPerformanceTrackingSampler
import com.instacart.client.pickcontact.ICPickAndroidSystemContactUseCase
import com.instacart.client.promocode.ICRedeemPromoCodeRepo
import com.instacart.client.qualityguarantee.ICQualityGuaranteeFormula
import com.instacart.client.referrer.ICReferrerService
import com.instacart.client.toasts.ICToastManager
import com.instacart.formula.android.events.ActivityResult
import com.instacart.library.network.ILRetrofitConfiguration
import com.instacart.library.network.ILServerManager

import io.reactivex.rxjava3.core.Observable

/**
 * Has no members of its own and only groups the nested Component and Dependencies interfaces under
 * one name.
 */
class ICCheckoutDI {

  /**
   * Declares no members, so it adds no requirements beyond its name.
   */
  interface Component

  /**
   * Adding a method here obliges every implementer, including anything that implements
   * ICCheckoutIntegrationComponent, to supply it, so each addition breaks those implementers until
   * they do.
   */
  interface Dependencies :
    WithContext,
    WithApi,
      WithAccessibility {
    /**
     * Schedulers are supplied rather than created here, so the provider decides which schedulers
     * the feature's Rx work uses.
     */
    fun appSchedulers(): ICAppSchedulers
    fun asyncDependencyService(): ICAsyncDependencyService
    fun moduleDataService(): ICModuleDataService
    fun condensedSectionDecorator(): ICCondensedItemListSectionDecorator
    fun tierServiceOptionsFormula(): ICTieredServiceOptionsFormula
    /**
     * analyticsService, containerAnalyticsService and v3AnalyticsTracker are three separate
     * analytics providers, and each one is requested on its own.
     */
    fun analyticsService(): ICAnalyticsInterface
    fun deliveryPromoHeaderProvider(): ICDeliveryPromoHeaderProvider
    fun timeToInteractiveFormula(): ICTimeToInteractiveFormula
    /**
     * Activity results arrive as an Observable, so consumers subscribe to them rather than being
     * called back. Whether results emitted before subscription are seen depends on how the
     * provider builds the stream.
     */
    fun activityResults(): Observable<ActivityResult>
    fun pickContactUseCase(): ICPickAndroidSystemContactUseCase
    fun activityNavigationUseCase(): ICActivityNavigationUseCase
    fun resourceLocator(): ICResourceLocator
    fun containerFormula(): ICContainerRxFormula
    fun containerAnalyticsService(): ICContainerAnalyticsService
    fun itemCarouselFactory(): ICItemCarouselFactory
    /**
     * In this package, ICCartServiceCheckoutCartManager implements this type by delegating to
     * ICCartService.
     */
    fun checkoutCartManager(): ICCheckoutCartManager
    fun apiUrlService(): ICApiUrlInterface
    fun deviceInfo(): ICDeviceInfo
    fun appInfo(): ICAppInfo
    fun paymentMethodUseCase(): ICPaymentsRepo
    fun charityUseCase(): ICCharityUseCase
    fun autoCompleteHandlerFactory(): ICAutoCompleteHandlerFactory
    fun countryService(): ICCountryService
    fun redeemPromoCodeRepo(): ICRedeemPromoCodeRepo
    fun checkoutItemGridFactory(): ICCheckoutItemGridFactory
    fun userBundleManager(): ICUserBundleManager
    fun referrerService(): ICReferrerService
    fun loyaltyCardManager(): ICLoyaltyCardManager
    fun getPayPalDeviceDataUseCase(): ICGetPayPalDeviceDataUseCase
    /**
     * Retrofit-level networking objects are offered alongside apolloApi below, so both request
     * paths are available to the feature.
     */
    fun serverManager(): ILServerManager
    fun retrofitConfiguration(): ILRetrofitConfiguration
    fun sendRequestUseCase(): ICSendRequestUseCase
    fun performanceTrackingSampler(): ICPerformanceTrackingSampler
    fun performanceAnalyticsService(): ICPerformanceAnalyticsService
    /**
     * A Jackson ObjectMapper, supplied by the provider rather than built inside the feature.
     */
    fun objectMapper(): ObjectMapper
    fun toastManager(): ICToastManager
    fun finishMyCartItemGridFactory(): ICFinishMyCartGridFactory
    fun geocoder(): ICRxGeocoder
    fun generalRowFactory(): ICGeneralRowFactory
    fun expressPickupCoachmarkUseCase(): ICExpressPickupTooltipUseCase
    fun loggedInContainerFormula(): ICLoggedInContainerFormula
    fun loggedInParameterUseCase(): ICLoggedInContainerParameterUseCase
    fun timeTracker(): ICElapsedTimeTracker
    fun itemQuantityInCartUseCase(): ICItemCartUseCase
    fun expressActivatedUseCase(): ICCheckoutExpressUseCase
    fun apolloApi(): ICApolloApi
    fun qualityGuaranteeBannerFormula(): ICQualityGuaranteeFormula
    /**
     * Returns the host declared in this package, which pairs an actionStream of pickup-location
     * checkout data with an accept method that takes the same type.
     */
    fun pickupMapActionHost(): ICCheckoutPickupMapActionHost
    fun countryTextHelper(): ICCountryTextHelper
    fun v3AnalyticsTracker(): ICV3AnalyticsTracker
  }
}

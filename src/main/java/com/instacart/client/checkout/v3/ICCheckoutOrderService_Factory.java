/*
 * Builds one of five object types from nine injected providers, and an integer fixed at
 * construction picks the type. get() reads classId and pulls a value from each of the nine
 * providers in field order, from contextProvider through relayProvider. It casts each value to the
 * matching constructor parameter of the selected class and returns a new instance. The providers
 * act as shared positional slots. Their field names fit only the case 0 type, and for other ids
 * the same slot carries an unrelated dependency. Whoever builds the factory must line the
 * providers up with the slot order of the intended case.
 */
package com.instacart.client.checkout.v3;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.instacart.client.ICAppInfo;
import com.instacart.client.ICDeviceInfo;
import com.instacart.client.analytics.engagement.ICTrackableRowDelegateFactory;
import com.instacart.client.api.ICApiServer;
import com.instacart.client.checkout.v3.alcohol.ICAlcoholComplianceUseCase;
import com.instacart.client.checkout.v3.orderloading.ICCheckoutOrderLoadingMapper;
import com.instacart.client.checkout.v3.payment.splittender.ICCheckoutPaymentMethodChooserSplitTenderActionDelegate;
import com.instacart.client.checkout.v3.totals.ICExpressPlacementActionDelegate;
import com.instacart.client.containeritem.carousel.ICItemCarouselAdapterDelegateFactory;
import com.instacart.client.containeritem.carousel.ICItemCarouselHeaderAdapterDelegateFactory;
import com.instacart.client.containeritem.grid.ICContainerGridColumnConfig;
import com.instacart.client.containers.banners.ICGraphicsBannerDelegateFactory;
import com.instacart.client.containers.banners.ICImageBannerDelegateFactory;
import com.instacart.client.containers.grid.ICAsyncDependencyService;
import com.instacart.client.containers.grid.ICContainerAdapterFactory;
import com.instacart.client.containers.ui.ICGeneralAdapterDelegateFactory;
import com.instacart.client.core.ICResourceLocator;
import com.instacart.client.core.dialog.ICDialogRenderModelFactory;
import com.instacart.client.core.rx.ICAppSchedulers;
import com.instacart.client.home.ICOrderHistoryShowingUseCase;
import com.instacart.client.items.delegates.ICItemDelegateFactory;
import com.instacart.client.modules.items.featured.ICFeaturedItemDelegateFactory;
import com.instacart.client.modules.network.ICModuleDataService;
import com.instacart.client.orderhistory.ICOrderHistoryFormula;
import com.instacart.client.orderhistory.ICOrderHistoryHost;
import com.instacart.client.orderhistory.ICOrderHistoryRenderModelGenerator;
import com.instacart.client.orderhistory.ICOrderHistoryUseCase;
import com.instacart.client.orderhistory.ICOrderStatusNotificationIntegration;
import com.instacart.client.ordersuccess.ICOrderSuccessAnalyticsService;
import com.instacart.client.ordersuccess.ICOrderSuccessRelay;
import com.instacart.client.ordersuccess.didyouforget.ICAddToOrderUseCase;
import com.instacart.client.ordersuccess.didyouforget.ICDidYouForgetDataService;
import com.instacart.client.ordersuccess.didyouforget.ICDidYouForgetFormula;
import com.instacart.client.ordersuccess.didyouforget.ICDidYouForgetRenderModelGenerator;
import com.instacart.client.paypal.ICGetPayPalDeviceDataUseCase;
import com.instacart.client.referrer.ICReferrerService;
import com.instacart.client.shop.topbar.ICShopTopBarFormula;
import com.instacart.client.toasts.ICToastManager;
import com.instacart.library.network.ILRetrofitConfiguration;

import javax.inject.Provider;

/**
 * Implements the raw javax.inject Provider, so get() returns Object and callers must cast the
 * result to the type that classId selects.
 */
public final class ICCheckoutOrderService_Factory implements Provider {
  // Selects which of the merged factories this instance acts as.
  public final int classId;

  /**
   * First slot. It supplies a Context with classId 0, an ICModuleDataService with 1, an
   * ICContainerGridColumnConfig with 2, an ICOrderHistoryUseCase with 3, and otherwise an
   * ICOrderSuccessRelay.
   */
  public final Provider contextProvider;

  public final Provider apiServerProvider;

  /**
   * Third slot. Besides the retrofit configuration for id 0, it carries the order attribute use
   * case for 1, the general adapter delegate factory for 2, the order status notification
   * integration for 3 and the async dependency service for any other id.
   */
  public final Provider configurationProvider;

  public final Provider referrerServiceProvider;

  public final Provider appInfoProvider;

  public final Provider deviceInfoProvider;

  public final Provider analyticsServiceProvider;

  /**
   * Eighth slot. Ids 0 and 1 both cast it to ObjectMapper, so the same mapper provider fits either
   * case.
   */
  public final Provider objectMapperProvider;

  /**
   * Last slot. In the default branch it supplies an ICDialogRenderModelFactory, not a relay.
   */
  public final Provider relayProvider;

  /**
   * Stores the providers without calling them, so no dependency is built until get(). classId is
   * final, so one instance always builds the same type.
   */
  public ICCheckoutOrderService_Factory(Provider contextProvider,
      Provider apiServerProvider,
      Provider configurationProvider,
      Provider referrerServiceProvider,
      Provider appInfoProvider, Provider deviceInfoProvider,
      Provider analyticsServiceProvider,
      Provider objectMapperProvider, Provider relayProvider, int classId) {
    this.classId = classId;
    this.contextProvider = contextProvider;
    this.apiServerProvider = apiServerProvider;
    this.configurationProvider = configurationProvider;
    this.referrerServiceProvider = referrerServiceProvider;
    this.appInfoProvider = appInfoProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.objectMapperProvider = objectMapperProvider;
    this.relayProvider = relayProvider;
  }

  /**
   * Creates a fresh object on every call and calls each provider's get() once per call. Whether
   * dependencies are shared between results therefore depends on those providers, not on this
   * factory.
   */
  @Override
  public Object get() {
    // Only 0 to 3 have their own branches, and any other value, including a negative one, reaches
    // default. For example, classId 7 builds an ICDidYouForgetFormula.
    switch (classId) {
      case 0:
        // Java evaluates arguments left to right, so the providers are called in field order. If a
        // provider yields the wrong type, the cast throws ClassCastException before the
        // constructor runs.
        return new ICCheckoutOrderService((Context) contextProvider.get(), (ICApiServer) apiServerProvider.get(), (ILRetrofitConfiguration) configurationProvider.get(), (ICReferrerService) referrerServiceProvider.get(), (ICAppInfo) appInfoProvider.get(), (ICDeviceInfo) deviceInfoProvider.get(), (ICCheckoutAnalyticsService) analyticsServiceProvider.get(), (ObjectMapper) objectMapperProvider.get(), (ICCheckoutV3Relay) relayProvider.get());
      case 1:
        return new ICCheckoutAsyncDependencyService((ICModuleDataService) contextProvider.get(), (ICCheckoutStepService) apiServerProvider.get(), (ICCheckoutOrderAttributeUseCase) configurationProvider.get(), (ICAlcoholComplianceUseCase) referrerServiceProvider.get(), (ICCheckoutOrderLoadingMapper) appInfoProvider.get(), (ICExpressPlacementActionDelegate) deviceInfoProvider.get(), (ICCheckoutPaymentMethodChooserSplitTenderActionDelegate) analyticsServiceProvider.get(), (ObjectMapper) objectMapperProvider.get(), (ICGetPayPalDeviceDataUseCase) relayProvider.get());
      case 2:
        return new ICContainerAdapterFactory((ICContainerGridColumnConfig) contextProvider.get(), (ICFeaturedItemDelegateFactory) apiServerProvider.get(), (ICGeneralAdapterDelegateFactory) configurationProvider.get(), (ICGraphicsBannerDelegateFactory) referrerServiceProvider.get(), (ICItemCarouselAdapterDelegateFactory) appInfoProvider.get(), (ICItemDelegateFactory) deviceInfoProvider.get(), (ICImageBannerDelegateFactory) analyticsServiceProvider.get(), (ICTrackableRowDelegateFactory) objectMapperProvider.get(), (ICItemCarouselHeaderAdapterDelegateFactory) relayProvider.get());
      case 3:
        // Case 3 and default both take an ICResourceLocator and an ICDialogRenderModelFactory, but
        // from different slots. Here they come from the fifth and sixth slots, while in default
        // they come from the second and ninth.
        return new ICOrderHistoryFormula((ICOrderHistoryUseCase) contextProvider.get(), (ICOrderHistoryHost) apiServerProvider.get(), (ICOrderStatusNotificationIntegration) configurationProvider.get(), (ICOrderHistoryRenderModelGenerator) referrerServiceProvider.get(), (ICResourceLocator) appInfoProvider.get(), (ICDialogRenderModelFactory) deviceInfoProvider.get(), (ICToastManager) analyticsServiceProvider.get(), (ICOrderHistoryShowingUseCase) objectMapperProvider.get(), (ICShopTopBarFormula) relayProvider.get());
      default:
        return new ICDidYouForgetFormula((ICOrderSuccessRelay) contextProvider.get(), (ICResourceLocator) apiServerProvider.get(), (ICAsyncDependencyService) configurationProvider.get(), (ICAppSchedulers) referrerServiceProvider.get(), (ICDidYouForgetDataService) appInfoProvider.get(), (ICDidYouForgetRenderModelGenerator) deviceInfoProvider.get(), (ICAddToOrderUseCase) analyticsServiceProvider.get(), (ICOrderSuccessAnalyticsService) objectMapperProvider.get(), (ICDialogRenderModelFactory) relayProvider.get());
    }
  }
}

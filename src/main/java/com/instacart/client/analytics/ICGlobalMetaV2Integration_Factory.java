/*
 * Acts as one Provider that builds one of four different objects, chosen by classId, from three
 * injected providers. Each call to get reads all three providers, passes their results to a
 * constructor and returns a new object, so nothing is cached here. The providers are used by
 * position: the values from the first, second and third slot become the first, second and third
 * constructor arguments of the chosen case.
 */
package com.instacart.client.analytics;

import com.instacart.client.ICAppInfo;
import com.instacart.client.api.ICInstacartApiServer;
import com.instacart.client.api.analytics.ICAnalyticsInterface;
import com.instacart.client.api.meta.ICMetaPropertiesRelay;
import com.instacart.client.checkout.v3.ICCheckoutAnalyticsService;
import com.instacart.client.checkout.v3.ICCheckoutV3Relay;
import com.instacart.client.checkout.v3.payment.splittender.ICCheckoutPaymentMethodChooserSplitTenderActionDelegate;
import com.instacart.client.checkout.v3.payment.splittender.ICCheckoutSplitTenderDialogRenderModelGenerator;
import com.instacart.client.items.pricing.ICItemPriceUpdateManager;
import com.instacart.client.items.pricing.ICPricingInMemoryCache;
import com.instacart.client.items.pricing.ICPricingService;
import com.instacart.client.main.ICMainEffectRelay;
import com.instacart.client.main.ICMainRouter;
import com.instacart.client.main.integrations.ordersatisfaction.ICOrderSatisfactionRouter;
import com.instacart.client.ordersatisfaction.ICOrderSatisfactionFlowAnalytics;

import javax.inject.Provider;

public final class ICGlobalMetaV2Integration_Factory implements Provider {
  // Selects which of the merged factories this instance acts as.
  public final int classId;

  public final Provider<ICInstacartApiServer> apiServerProvider;

  public final Provider<ICAnalyticsInterface> analyticsServiceProvider;

  public final Provider<ICMetaPropertiesRelay> metaPropertiesRelayProvider;

  /**
   * The providers are taken raw, with classId last, so one class can hold the inputs for every
   * case; each provider must yield the types that the chosen case casts to.
   */
  public ICGlobalMetaV2Integration_Factory(Provider apiServerProvider,
      Provider analyticsServiceProvider,
      Provider metaPropertiesRelayProvider, int classId) {
    this.classId = classId;
    this.apiServerProvider = apiServerProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.metaPropertiesRelayProvider = metaPropertiesRelayProvider;
  }

  @Override
  public Object get() {
    // Case 0 builds ICGlobalMetaV2Integration, case 1 the split tender dialog render model
    // generator and case 2 ICItemPriceUpdateManager; any other value, including a negative one,
    // falls through to the order satisfaction router.
    switch (classId) {
      case 0: {
        ICInstacartApiServer apiServer = apiServerProvider.get();
        ICAnalyticsInterface analyticsService = analyticsServiceProvider.get();
        ICMetaPropertiesRelay metaPropertiesRelay = metaPropertiesRelayProvider.get();
        return new ICGlobalMetaV2Integration(apiServer, analyticsService, metaPropertiesRelay);
      }
      case 1: {
        // Casting through Object lets a provider declared for one type deliver another; a value of
        // the wrong type fails here with ClassCastException.
        ICCheckoutPaymentMethodChooserSplitTenderActionDelegate delegate = (ICCheckoutPaymentMethodChooserSplitTenderActionDelegate) (Object) apiServerProvider.get();
        ICCheckoutV3Relay relay = (ICCheckoutV3Relay) (Object) analyticsServiceProvider.get();
        ICCheckoutAnalyticsService analytics = (ICCheckoutAnalyticsService) (Object) metaPropertiesRelayProvider.get();
        return new ICCheckoutSplitTenderDialogRenderModelGenerator(delegate, relay, analytics);
      }
      case 2: {
        ICPricingService pricingService = (ICPricingService) (Object) apiServerProvider.get();
        ICPricingInMemoryCache cache = (ICPricingInMemoryCache) (Object) analyticsServiceProvider.get();
        ICAppInfo appInfo = (ICAppInfo) (Object) metaPropertiesRelayProvider.get();
        return new ICItemPriceUpdateManager(pricingService, cache, appInfo);
      }
      default: {
        ICMainRouter router = (ICMainRouter) (Object) apiServerProvider.get();
        ICOrderSatisfactionFlowAnalytics analytics = (ICOrderSatisfactionFlowAnalytics) (Object) analyticsServiceProvider.get();
        ICMainEffectRelay effectRelay = (ICMainEffectRelay) (Object) metaPropertiesRelayProvider.get();
        return new ICOrderSatisfactionRouter(router, analytics, effectRelay);
      }
    }
  }
}

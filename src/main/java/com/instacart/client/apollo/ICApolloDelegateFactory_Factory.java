/*
 * One provider class serves five unrelated classes. The constructor fixes a classId and two
 * providers, and get switches on that id, takes one value from each provider and casts the values
 * to the constructor types of the chosen class. The field names fit only case 0. For other ids the
 * same two providers carry different dependencies: for id 1, for example, the first gives a
 * Context and the second a container analytics service.
 */
package com.instacart.client.apollo;

import android.content.Context;

import com.instacart.analytics.mrc.ICMRCAnalyticsTracker;
import com.instacart.client.analytics.path.ICTimeToInteractiveFormula;
import com.instacart.client.api.ICHttpClientFactory;
import com.instacart.client.cart.drawer.ICCartFreeDeliveryPlacementProvider;
import com.instacart.client.checkout.v3.analytics.ICCheckoutStepLatencyFormula;
import com.instacart.client.checkout.v3.analytics.ICLatencyMetricsUseCase;
import com.instacart.client.containers.analytics.ICContainerAnalyticsService;
import com.instacart.client.core.ICResourceLocator;
import com.instacart.client.core.rx.ICAppSchedulers;
import com.instacart.client.core.user.ICUserBundleManager;
import com.instacart.client.ordersuccess.didyouforget.ICDidYouForgetRenderModelGenerator;
import com.instacart.client.qualityguarantee.ICQualityGuaranteeQueryFormula;

import javax.inject.Provider;

// Shared factory for several two-dependency types; classId selects which type get() builds.
public final class ICApolloDelegateFactory_Factory implements Provider {
  /**
   * Any value outside 0 to 3, including negative ones, falls to the default branch and builds
   * ICQualityGuaranteeQueryFormula.
   */
  public final int classId;

  /**
   * Raw Provider type, so its value is cast in get according to classId.
   */
  public final Provider httpClientFactoryProvider;

  public final Provider schedulersProvider;

  public ICApolloDelegateFactory_Factory(
      Provider httpClientFactoryProvider,
      Provider schedulersProvider,
      int classId) {
    this.classId = classId;
    this.httpClientFactoryProvider = httpClientFactoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public Object get() {
    // The casts are not checked at construction: if the providers do not match the classId, a
    // ClassCastException appears only when get runs.
    switch (classId) {
      case 0:
        return new ICApolloDelegateFactory(
            (ICHttpClientFactory) httpClientFactoryProvider.get(),
            (ICAppSchedulers) schedulersProvider.get());
      case 1:
        return new ICCartFreeDeliveryPlacementProvider(
            (Context) httpClientFactoryProvider.get(),
            (ICContainerAnalyticsService) schedulersProvider.get());
      case 2:
        return new ICLatencyMetricsUseCase(
            (ICTimeToInteractiveFormula) httpClientFactoryProvider.get(),
            (ICCheckoutStepLatencyFormula) schedulersProvider.get());
      case 3:
        return new ICDidYouForgetRenderModelGenerator(
            (ICResourceLocator) httpClientFactoryProvider.get(),
            (ICMRCAnalyticsTracker) schedulersProvider.get());
      default:
        return new ICQualityGuaranteeQueryFormula(
            (ICApolloApi) httpClientFactoryProvider.get(),
            (ICUserBundleManager) schedulersProvider.get());
    }
  }
}

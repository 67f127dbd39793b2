/*
 * Supplies one of two objects from the same pair of providers, chosen by classId:
 * ICDeeplinkBundleActionUseCase for 0 and ICV4GlobalFeatureFlagsFetchedSideEffectsImpl for any
 * other value. The providers are passed by position, so in the non-zero case the first must yield
 * an ICItemDetailIdsFeatureFlagCache and the second an ICItemDetailV4FeatureFlagCache, whatever
 * the field names say.
 */
package com.instacart.client.main.effects;

import com.instacart.client.deeplink.ICDeeplinkAnalyticsService;
import com.instacart.client.deeplink.ICLoggedInRouterDecorator;
import com.instacart.client.global.featureflags.ICV4GlobalFeatureFlagsFetchedSideEffectsImpl;
import com.instacart.client.itemdetails.ICItemDetailIdsFeatureFlagCache;
import com.instacart.client.itemdetailsv4.ICItemDetailV4FeatureFlagCache;

import javax.inject.Provider;

public final class ICDeeplinkBundleActionUseCase_Factory implements Provider {
  // Selects which of the merged factories this instance acts as.
  public final int classId;

  public final Provider<ICLoggedInRouterDecorator> loggedInRouterDecoratorProvider;

  public final Provider<ICDeeplinkAnalyticsService> analyticsProvider;

  public ICDeeplinkBundleActionUseCase_Factory(
      Provider loggedInRouterDecoratorProvider,
      Provider analyticsProvider, int classId) {
    this.classId = classId;
    // Both branches assign the same way; classId only takes effect in get().
    switch (classId) {
      case 1:
        this.loggedInRouterDecoratorProvider = loggedInRouterDecoratorProvider;
        this.analyticsProvider = analyticsProvider;
        break;
      default:
        this.loggedInRouterDecoratorProvider = loggedInRouterDecoratorProvider;
        this.analyticsProvider = analyticsProvider;
        break;
    }
  }

  @Override
  public Object get() {
    // Each call builds a new object. For example, classId 1 returns the feature-flag side effects,
    // and a provider value of the wrong type throws ClassCastException at the cast.
    switch (classId) {
      case 0:
      return new ICDeeplinkBundleActionUseCase(loggedInRouterDecoratorProvider.get(), analyticsProvider.get());
      default:
      return new ICV4GlobalFeatureFlagsFetchedSideEffectsImpl((ICItemDetailIdsFeatureFlagCache) (Object) loggedInRouterDecoratorProvider.get(), (ICItemDetailV4FeatureFlagCache) (Object) analyticsProvider.get());
    }
  }
}

/*
 * Acts as one Provider for two objects chosen by classId. A value of 0 builds
 * ICPerformanceAnalyticsService from the analytics service and the sampler; any other value builds
 * ICCheckoutQualityGuaranteeUseCase from the same two provider slots, in the same order. Each get
 * call produces a new instance.
 */
package com.instacart.client.analytics;

import com.instacart.client.api.analytics.ICAnalyticsInterface;
import com.instacart.client.checkout.v3.ICCheckoutQualityGuaranteeUseCase;
import com.instacart.client.checkout.v3.ICCheckoutV3Relay;
import com.instacart.client.performance.ICPerformanceTrackingSampler;
import com.instacart.client.qualityguarantee.ICQualityGuaranteeFormula;

import javax.inject.Provider;

public final class ICPerformanceAnalyticsService_Factory implements Provider {
  // Selects which of the merged factories this instance acts as.
  public final int classId;

  public final Provider<ICAnalyticsInterface> analyticsServiceProvider;

  public final Provider<ICPerformanceTrackingSampler> samplerProvider;

  public ICPerformanceAnalyticsService_Factory(
      Provider analyticsServiceProvider,
      Provider samplerProvider, int classId) {
    this.classId = classId;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.samplerProvider = samplerProvider;
  }

  @Override
  public Object get() {
    switch (classId) {
      case 0: {
        ICAnalyticsInterface analyticsService = analyticsServiceProvider.get();
        ICPerformanceTrackingSampler sampler = samplerProvider.get();
        return new ICPerformanceAnalyticsService(analyticsService, sampler);
      }
      default: {
        // Casting through Object lets the analytics and sampler slots carry the formula and the
        // relay here; a value of the wrong type throws ClassCastException.
        ICQualityGuaranteeFormula formula = (ICQualityGuaranteeFormula) (Object) analyticsServiceProvider.get();
        ICCheckoutV3Relay relay = (ICCheckoutV3Relay) (Object) samplerProvider.get();
        return new ICCheckoutQualityGuaranteeUseCase(formula, relay);
      }
    }
  }
}

/*
 * Provider that builds one of two products from the same pair of providers, chosen by classId. 0
 * gives an ICExpressStoreImpl from a Context and an ICApolloApi, and any other value gives an
 * ICItemCarouselPerformanceTracking from an ICAnalyticsInterface and an
 * ICPerformanceTrackingSampler. Each get call asks both providers for a value and constructs a
 * fresh object.
 */
package com.instacart.client.expressusecases.data;

import android.content.Context;

import com.instacart.client.api.analytics.ICAnalyticsInterface;
import com.instacart.client.apollo.ICApolloApi;
import com.instacart.client.containeritem.carousel.ICItemCarouselPerformanceTracking;
import com.instacart.client.performance.ICPerformanceTrackingSampler;

import javax.inject.Provider;

public final class ICExpressStoreImpl_Factory implements Provider {
  // Selects which of the merged factories this instance serves.
  public final int classId;

  /**
   * Supplies the Context for classId 0 and the ICAnalyticsInterface for other ids.
   */
  public final Provider<Context> contextProvider;

  /**
   * Supplies the ICApolloApi for classId 0 and the ICPerformanceTrackingSampler for other ids.
   */
  public final Provider<ICApolloApi> apolloProvider;

  public ICExpressStoreImpl_Factory(Provider contextProvider,
      Provider apolloProvider, int classId) {
    this.classId = classId;
    if (classId != 1) {
      this.contextProvider = contextProvider;
      this.apolloProvider = apolloProvider;
      return;
    }
    this.contextProvider = contextProvider;
    this.apolloProvider = apolloProvider;
  }

  @Override
  public Object get() {
    switch (classId) {
      case 0: {
        Context context = contextProvider.get();
        ICApolloApi apollo = apolloProvider.get();
        return new ICExpressStoreImpl(context, apollo);
      }
      default: {
        // These casts rely on the constructor having been given providers of the matching types; a
        // mismatch throws ClassCastException here rather than at construction.
        ICAnalyticsInterface analytics = (ICAnalyticsInterface) contextProvider.get();
        ICPerformanceTrackingSampler sampler = (ICPerformanceTrackingSampler) apolloProvider.get();
        return new ICItemCarouselPerformanceTracking(analytics, sampler);
      }
    }
  }
}

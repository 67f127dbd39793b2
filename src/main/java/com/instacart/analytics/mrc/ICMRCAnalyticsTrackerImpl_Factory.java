/*
 * Implements javax.inject Provider for three object types through one class. The constructor
 * stores two upstream providers and a classId. Each get() call pulls one value from each provider
 * and passes both to the constructor that classId selects. Nothing is cached, so every get()
 * builds a new object and calls both providers again.
 */
package com.instacart.analytics.mrc;

import com.instacart.client.api.analytics.ICAnalyticsInterface;
import com.instacart.client.autosuggest.ICAutosuggestRepo;
import com.instacart.client.autosuggest.ICCrossRetailerAutosuggestInitialTermsUseCase;
import com.instacart.client.autosuggest.ICCrossRetailerAutosuggestRepo;
import com.instacart.client.core.rx.ICAppSchedulers;
import com.instacart.client.inspirationtab.analytics.ICInspirationAnalytics;
import com.instacart.client.inspirationtab.data.ICInspirationFeedDataFormula;
import com.instacart.client.inspirationtab.feed.ICInspirationFeedFormula;

import javax.inject.Provider;

public final class ICMRCAnalyticsTrackerImpl_Factory implements Provider {
  // Several factories share this class; classId selects the object that get() builds.
  public final int classId;

  public final Provider<ICAppSchedulers> schedulersProvider;

  public final Provider<ICAnalyticsInterface> analyticsServiceProvider;

  public ICMRCAnalyticsTrackerImpl_Factory(Provider schedulersProvider,
      Provider analyticsServiceProvider, int classId) {
    this.classId = classId;
    this.schedulersProvider = schedulersProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public Object get() {
    // Case 0 uses the providers at their declared types, while case 1 and default recast their
    // values. The providers passed in must therefore supply those types, or the cast throws
    // ClassCastException; any classId other than 0 or 1 falls to default.
    switch (classId) {
      case 0:
        return new ICMRCAnalyticsTrackerImpl(schedulersProvider.get(), analyticsServiceProvider.get());
      case 1:
        return new ICCrossRetailerAutosuggestInitialTermsUseCase(
            (ICAutosuggestRepo) (Object) schedulersProvider.get(),
            (ICCrossRetailerAutosuggestRepo) (Object) analyticsServiceProvider.get());
      default:
        return new ICInspirationFeedFormula(
            (ICInspirationFeedDataFormula) (Object) schedulersProvider.get(),
            (ICInspirationAnalytics) analyticsServiceProvider.get());
    }
  }
}

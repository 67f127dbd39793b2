/*
 * Supplies one of three objects, picked by classId and each built from four wrapped providers
 * passed by position: ICMainRouter for 0, ICCollectionHubChildCollectionFormula for 1, and
 * ICAnalyticsUserRegistrationIntegration for any other value. The field names describe only the
 * classId 0 arguments. In the other cases, each provider's value is cast to the parameter type at
 * the same position. Every get() call queries all four providers again and returns a new object.
 */
package com.instacart.client.main;

import com.instacart.client.api.analytics.ICAnalyticsService;
import com.instacart.client.collectionhub.ICCollectionHubAnalytics;
import com.instacart.client.collectionhub.childcollections.ICCollectionHubChildCollectionFormula;
import com.instacart.client.collectionhub.childcollections.ICCollectionHubCollectionProductsFormula;
import com.instacart.client.core.logging.ICLoggingManager;
import com.instacart.client.core.user.ICUserBundleManager;
import com.instacart.client.deals.ICDealsOptions;
import com.instacart.client.deeplink.ICDeeplinkScheme;
import com.instacart.client.forter.ICForterSdkDelegate;
import com.instacart.client.item.cards.ICItemCardLayoutFormula;
import com.instacart.client.receipt.orderdelivery.ICShouldPromptForRatingUseCase;
import com.instacart.client.user.ICAnalyticsUserRegistrationIntegration;

import javax.inject.Provider;

public final class ICMainRouter_Factory implements Provider {
  // Selects which of the merged factories this instance acts as.
  public final int classId;

  /**
   * This provider gives the first constructor argument in every case: the effect relay for 0, an
   * ICItemCardLayoutFormula for 1, and an ICAnalyticsService otherwise.
   */
  public final Provider<ICMainEffectRelay> effectRelayProvider;

  public final Provider<ICShouldPromptForRatingUseCase> shouldPromptAppRatingProvider;

  public final Provider<ICDeeplinkScheme> deepLinkSchemeProvider;

  public final Provider<ICAnalyticsService> analyticsServiceProvider;

  public ICMainRouter_Factory(Provider effectRelayProvider,
      Provider shouldPromptAppRatingProvider,
      Provider deepLinkSchemeProvider,
      Provider analyticsServiceProvider, int classId) {
    this.classId = classId;
    // Each branch assigns the four providers the same way; only get() reads classId.
    switch (classId) {
      case 1:
        this.effectRelayProvider = effectRelayProvider;
        this.shouldPromptAppRatingProvider = shouldPromptAppRatingProvider;
        this.deepLinkSchemeProvider = deepLinkSchemeProvider;
        this.analyticsServiceProvider = analyticsServiceProvider;
        break;
      case 2:
        this.effectRelayProvider = effectRelayProvider;
        this.shouldPromptAppRatingProvider = shouldPromptAppRatingProvider;
        this.deepLinkSchemeProvider = deepLinkSchemeProvider;
        this.analyticsServiceProvider = analyticsServiceProvider;
        break;
      default:
        this.effectRelayProvider = effectRelayProvider;
        this.shouldPromptAppRatingProvider = shouldPromptAppRatingProvider;
        this.deepLinkSchemeProvider = deepLinkSchemeProvider;
        this.analyticsServiceProvider = analyticsServiceProvider;
        break;
    }
  }

  @Override
  public Object get() {
    // For example, classId 2 falls to default, so effectRelayProvider must yield an
    // ICAnalyticsService and analyticsServiceProvider an ICForterSdkDelegate; a value of any other
    // type throws ClassCastException at the cast.
    switch (classId) {
      case 0:
      return new ICMainRouter(effectRelayProvider.get(), shouldPromptAppRatingProvider.get(), deepLinkSchemeProvider.get(), analyticsServiceProvider.get());
      case 1:
      // Passing through (Object) lets each declared provider type be cast to an unrelated
      // parameter type.
      return new ICCollectionHubChildCollectionFormula((ICItemCardLayoutFormula) (Object) effectRelayProvider.get(), (ICCollectionHubCollectionProductsFormula) (Object) shouldPromptAppRatingProvider.get(), (ICDealsOptions) (Object) deepLinkSchemeProvider.get(), (ICCollectionHubAnalytics) (Object) analyticsServiceProvider.get());
      default:
      return new ICAnalyticsUserRegistrationIntegration((ICAnalyticsService) (Object) effectRelayProvider.get(), (ICUserBundleManager) (Object) shouldPromptAppRatingProvider.get(), (ICLoggingManager) (Object) deepLinkSchemeProvider.get(), (ICForterSdkDelegate) (Object) analyticsServiceProvider.get());
    }
  }
}

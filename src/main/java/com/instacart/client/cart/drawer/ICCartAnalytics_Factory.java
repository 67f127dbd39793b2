/*
 * Builds one of four unrelated objects on each get call, each from a single provider, with classId
 * deciding which constructor runs. All variants share one provider field, so what that provider
 * yields must match the classId, and get casts it to the type the chosen constructor needs.
 */
package com.instacart.client.cart.drawer;

import com.instacart.client.api.analytics.ICAnalyticsInterface;
import com.instacart.client.auth.ICLoggedOutContainerParameterUseCase;
import com.instacart.client.auth.core.ICExtendedLoggedOutFlowInfoUseCase;
import com.instacart.client.cart.ICCartBadgeFormula;
import com.instacart.client.checkout.v3.ICCheckoutV3Relay;
import com.instacart.client.checkout.v3.alcohol.ICCheckoutAlcoholActionDelegate;
import com.instacart.client.collections.ICHeaderSection;

import javax.inject.Provider;

/**
 * One class serves four factories, chosen by classId: 0 builds ICCartAnalytics, 1
 * ICLoggedOutContainerParameterUseCase, 2 ICCheckoutAlcoholActionDelegate, anything else
 * ICHeaderSection.
 */
public final class ICCartAnalytics_Factory implements Provider {
  // Selects which of the merged factories this instance acts as.
  public final int classId;

  public final Provider<ICAnalyticsInterface> analyticsProvider;

  /**
   * Every branch stores the provider the same way, so classId takes effect only in get.
   */
  public ICCartAnalytics_Factory(Provider analyticsProvider, int classId) {
    this.classId = classId;
    if (classId != 1) {
      if (classId != 2) {
        if (classId != 3) {
          this.analyticsProvider = analyticsProvider;
          return;
        }
        this.analyticsProvider = analyticsProvider;
        return;
      }
      this.analyticsProvider = analyticsProvider;
      return;
    }
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public Object get() {
    switch (classId) {
      case 0: {
        ICAnalyticsInterface analytics = analyticsProvider.get();
        return new ICCartAnalytics(analytics);
      }
      case 1: {
        // The cast through Object sidesteps the field's declared type. A provider yielding another
        // type throws ClassCastException here, on each get rather than at construction.
        ICExtendedLoggedOutFlowInfoUseCase flowInfoUseCase = (ICExtendedLoggedOutFlowInfoUseCase) (Object) analyticsProvider.get();
        return new ICLoggedOutContainerParameterUseCase(flowInfoUseCase);
      }
      case 2: {
        ICCheckoutV3Relay relay = (ICCheckoutV3Relay) (Object) analyticsProvider.get();
        return new ICCheckoutAlcoholActionDelegate(relay);
      }
      // Any classId other than 0, 1 or 2, including 3 and negative values, lands here and builds
      // an ICHeaderSection.
      default: {
        ICCartBadgeFormula formula = (ICCartBadgeFormula) (Object) analyticsProvider.get();
        return new ICHeaderSection(formula);
      }
    }
  }
}

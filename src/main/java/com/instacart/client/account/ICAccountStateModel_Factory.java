/*
 * Provider whose classId picks which of five objects get builds from the same two injected
 * providers: an ICAccountStateModel (0), an ICGetCharityConfigRetryFormula (1), an
 * ICCheckoutPaymentEditorRenderModelGenerator (2), an ICRenderModalFactoryImpl (3), or an
 * ICOrderStatusNotificationIntegration (4 and any other value). The constructor only stores the
 * providers and nothing is resolved until get. Each call to get asks both providers for a value
 * and builds a fresh object. The two field names fit case 0 only, since the type each provider
 * must return depends on classId.
 */
package com.instacart.client.account;

import android.content.Context;

import com.instacart.client.account.loyalty.ICLoyaltyCardListUseCase;
import com.instacart.client.analytics.ICV3AnalyticsTracker;
import com.instacart.client.apollo.ICApolloApi;
import com.instacart.client.charity.ICBeamInterface;
import com.instacart.client.charity.ICGetCharityConfigRetryFormula;
import com.instacart.client.checkout.v3.payment.ICCheckoutPaymentEditorRenderModelGenerator;
import com.instacart.client.checkout.v3.payment.ICPaymentMethodActionDelegate;
import com.instacart.client.containers.ui.ICRenderModalFactoryImpl;
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula;
import com.instacart.client.orderhistory.ICOrderStatusNotificationIntegration;
import com.instacart.client.orderstatus.notifications.ICOrderNotificationFormula;

import javax.inject.Provider;

public final class ICAccountStateModel_Factory implements Provider {
  // Selects which of the merged factories this instance stands for.
  public final int classId;

  /**
   * Supplies the first constructor argument for the chosen case, for example an ICApolloApi when
   * classId is 1 or a Context when it is 2 or 3. A value of the wrong type gives a
   * ClassCastException in get.
   */
  public final Provider loggedInConfigurationFormulaProvider;

  public final Provider loyaltyCardUseCaseProvider;

  public ICAccountStateModel_Factory(Provider loggedInConfigurationFormulaProvider,
      Provider loyaltyCardUseCaseProvider, int classId) {
    this.classId = classId;
    // All five branches store the same two providers, so classId only matters later in get.
    if (classId != 1) {
      if (classId != 2) {
        if (classId != 3) {
          if (classId != 4) {
            this.loggedInConfigurationFormulaProvider = loggedInConfigurationFormulaProvider;
            this.loyaltyCardUseCaseProvider = loyaltyCardUseCaseProvider;
            return;
          }
          this.loggedInConfigurationFormulaProvider = loggedInConfigurationFormulaProvider;
          this.loyaltyCardUseCaseProvider = loyaltyCardUseCaseProvider;
          return;
        }
        this.loggedInConfigurationFormulaProvider = loggedInConfigurationFormulaProvider;
        this.loyaltyCardUseCaseProvider = loyaltyCardUseCaseProvider;
        return;
      }
      this.loggedInConfigurationFormulaProvider = loggedInConfigurationFormulaProvider;
      this.loyaltyCardUseCaseProvider = loyaltyCardUseCaseProvider;
      return;
    }
    this.loggedInConfigurationFormulaProvider = loggedInConfigurationFormulaProvider;
    this.loyaltyCardUseCaseProvider = loyaltyCardUseCaseProvider;
  }

  @Override
  public Object get() {
    // Example: with classId 2, get casts the first provider's value to Context and the second's to
    // ICPaymentMethodActionDelegate, then passes both to the render model generator.
    switch (classId) {
      case 0: {
        ICLoggedInConfigurationFormula loggedInConfigurationFormula =
            (ICLoggedInConfigurationFormula) loggedInConfigurationFormulaProvider.get();
        ICLoyaltyCardListUseCase loyaltyCardUseCase =
            (ICLoyaltyCardListUseCase) loyaltyCardUseCaseProvider.get();
        return new ICAccountStateModel(loggedInConfigurationFormula, loyaltyCardUseCase);
      }
      case 1: {
        ICApolloApi apolloApi = (ICApolloApi) loggedInConfigurationFormulaProvider.get();
        ICBeamInterface beamInterface = (ICBeamInterface) loyaltyCardUseCaseProvider.get();
        return new ICGetCharityConfigRetryFormula(apolloApi, beamInterface);
      }
      case 2: {
        Context context = (Context) loggedInConfigurationFormulaProvider.get();
        ICPaymentMethodActionDelegate delegate =
            (ICPaymentMethodActionDelegate) loyaltyCardUseCaseProvider.get();
        return new ICCheckoutPaymentEditorRenderModelGenerator(context, delegate);
      }
      case 3: {
        Context context = (Context) loggedInConfigurationFormulaProvider.get();
        ICV3AnalyticsTracker tracker = (ICV3AnalyticsTracker) loyaltyCardUseCaseProvider.get();
        return new ICRenderModalFactoryImpl();
      }
      // Covers classId 4 and any value outside 0 to 3, such as -1.
      default: {
        ICLoggedInConfigurationFormula loggedInConfigurationFormula =
            (ICLoggedInConfigurationFormula) loggedInConfigurationFormulaProvider.get();
        ICOrderNotificationFormula orderNotificationFormula =
            (ICOrderNotificationFormula) loyaltyCardUseCaseProvider.get();
        return new ICOrderStatusNotificationIntegration(loggedInConfigurationFormula,
            orderNotificationFormula);
      }
    }
  }
}

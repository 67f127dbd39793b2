/*
 * Dependency-injection provider that builds one of two objects depending on classId: 0 gives an
 * ICExpressCountdownProvider, and any other value gives an ICCheckoutAccountCreationModelBuilder.
 * The four provider fields are positional slots. Both branches of get() read all four slots in the
 * same order but cast their results to different types, so the caller must pass providers that
 * match the classId it chooses. Each get() call constructs a new object from the values the slots
 * return; no other state is kept between calls.
 */
package com.instacart.client.ordersuccess.expresscountdown;

import android.content.Context;

import com.instacart.client.checkout.ui.ICCheckoutStepFactory;
import com.instacart.client.checkout.ui.ICCheckoutStepTextHeaderFactory;
import com.instacart.client.checkout.v3.ICCheckoutStepActionDelegate;
import com.instacart.client.checkout.v3.accountcreation.ICCheckoutAccountCreationActionDelegate;
import com.instacart.client.checkout.v3.accountcreation.ICCheckoutAccountCreationModelBuilder;
import com.instacart.client.containers.analytics.ICContainerAnalyticsService;
import com.instacart.client.core.ICSendRequestUseCase;
import com.instacart.client.ordersuccess.ICOrderSuccessRelay;

import javax.inject.Provider;

public final class ICExpressCountdownProvider_Factory implements Provider {
  // Selects which of the merged factories this instance acts as.
  public final int classId;

  /**
   * First slot: a Context when classId is 0, otherwise an ICCheckoutStepActionDelegate despite the
   * field name.
   */
  public final Provider contextProvider;

  public final Provider relayProvider;

  public final Provider analyticsProvider;

  public final Provider sendRequestUseCaseProvider;

  public ICExpressCountdownProvider_Factory(Provider contextProvider,
      Provider relayProvider,
      Provider analyticsProvider,
      Provider sendRequestUseCaseProvider, int classId) {
    this.classId = classId;
    this.contextProvider = contextProvider;
    this.relayProvider = relayProvider;
    this.analyticsProvider = analyticsProvider;
    this.sendRequestUseCaseProvider = sendRequestUseCaseProvider;
  }

  @Override
  public Object get() {
    // A slot whose value does not match the cast for the chosen branch throws ClassCastException
    // at that cast, before any constructor runs.
    switch (classId) {
      case 0: {
        Context context = (Context) contextProvider.get();
        ICOrderSuccessRelay relay = (ICOrderSuccessRelay) relayProvider.get();
        ICContainerAnalyticsService analyticsService = (ICContainerAnalyticsService) analyticsProvider.get();
        ICSendRequestUseCase sendRequestUseCase = (ICSendRequestUseCase) sendRequestUseCaseProvider.get();
        return new ICExpressCountdownProvider(context, relay, analyticsService, sendRequestUseCase);
      }
      // Reached for every classId other than 0, including negatives, so any id besides 0 builds
      // the account-creation model builder.
      default: {
        ICCheckoutStepActionDelegate stepActionDelegate = (ICCheckoutStepActionDelegate) contextProvider.get();
        ICCheckoutStepFactory stepFactory = (ICCheckoutStepFactory) relayProvider.get();
        ICCheckoutStepTextHeaderFactory textHeaderFactory = (ICCheckoutStepTextHeaderFactory) analyticsProvider.get();
        ICCheckoutAccountCreationActionDelegate accountCreationActionDelegate = (ICCheckoutAccountCreationActionDelegate) sendRequestUseCaseProvider.get();
        return new ICCheckoutAccountCreationModelBuilder(stepActionDelegate, stepFactory, textHeaderFactory, accountCreationActionDelegate);
      }
    }
  }
}

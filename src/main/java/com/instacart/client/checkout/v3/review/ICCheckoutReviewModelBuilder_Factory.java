/*
 * Constructs a new ICCheckoutReviewModelBuilder from four dependencies: an Android Context, the
 * checkout step action delegate, the review action delegate and the checkout relay. Each is read
 * from its provider only when get is called.
 */
package com.instacart.client.checkout.v3.review;

import android.content.Context;

import com.instacart.client.checkout.v3.ICCheckoutStepActionDelegate;
import com.instacart.client.checkout.v3.ICCheckoutV3Relay;

import javax.inject.Provider;

public final class ICCheckoutReviewModelBuilder_Factory implements Provider {
  public final Provider<Context> contextProvider;

  public final Provider<ICCheckoutStepActionDelegate> stepActionsProvider;

  public final Provider<ICReviewActionDelegate> reviewActionsProvider;

  public final Provider<ICCheckoutV3Relay> relayProvider;

  public ICCheckoutReviewModelBuilder_Factory(Provider<Context> contextProvider,
      Provider<ICCheckoutStepActionDelegate> stepActionsProvider,
      Provider<ICReviewActionDelegate> reviewActionsProvider,
      Provider<ICCheckoutV3Relay> relayProvider) {
    this.contextProvider = contextProvider;
    this.stepActionsProvider = stepActionsProvider;
    this.reviewActionsProvider = reviewActionsProvider;
    this.relayProvider = relayProvider;
  }

  @Override
  public Object get() {
    // The providers are queried left to right in constructor order on every call, so the builder
    // receives whatever instances they hand out at that moment.
    return new ICCheckoutReviewModelBuilder(contextProvider.get(), stepActionsProvider.get(), reviewActionsProvider.get(), relayProvider.get());
  }
}

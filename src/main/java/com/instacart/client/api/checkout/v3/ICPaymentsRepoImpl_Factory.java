/*
 * Builds ICPaymentsRepoImpl objects from four stored providers: an analytics interface, the API
 * server, a credit card creator and a Stripe use case. The constructor and create only keep the
 * providers. Each get call asks every provider once, in declaration order, and hands the results
 * to newInstance. newInstance calls the repo constructor with the same four values in the same
 * order.
 */
package com.instacart.client.api.checkout.v3;

import com.instacart.client.api.ICApiServer;
import com.instacart.client.api.analytics.ICAnalyticsInterface;
import com.instacart.client.payment.ICCreditCardCreator;
import com.instacart.client.payment.ICStripeUseCase;

import javax.inject.Provider;

public final class ICPaymentsRepoImpl_Factory implements Provider<ICPaymentsRepoImpl> {
  private final Provider<ICAnalyticsInterface> analyticsServiceProvider;

  private final Provider<ICApiServer> apiServerProvider;

  private final Provider<ICCreditCardCreator> creditCardCreatorProvider;

  private final Provider<ICStripeUseCase> stripeUseCaseProvider;

  /**
   * Nothing is resolved here; a null provider only surfaces when get calls it.
   */
  public ICPaymentsRepoImpl_Factory(Provider<ICAnalyticsInterface> analyticsServiceProvider,
      Provider<ICApiServer> apiServerProvider,
      Provider<ICCreditCardCreator> creditCardCreatorProvider,
      Provider<ICStripeUseCase> stripeUseCaseProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.apiServerProvider = apiServerProvider;
    this.creditCardCreatorProvider = creditCardCreatorProvider;
    this.stripeUseCaseProvider = stripeUseCaseProvider;
  }

  @Override
  public ICPaymentsRepoImpl get() {
    // Each call builds a separate repo, so any state a repo keeps is not shared with repos from
    // earlier calls. The argument order must keep matching newInstance.
    return newInstance(analyticsServiceProvider.get(), apiServerProvider.get(), creditCardCreatorProvider.get(), stripeUseCaseProvider.get());
  }

  public static ICPaymentsRepoImpl_Factory create(
      Provider<ICAnalyticsInterface> analyticsServiceProvider,
      Provider<ICApiServer> apiServerProvider,
      Provider<ICCreditCardCreator> creditCardCreatorProvider,
      Provider<ICStripeUseCase> stripeUseCaseProvider) {
    return new ICPaymentsRepoImpl_Factory(analyticsServiceProvider, apiServerProvider, creditCardCreatorProvider, stripeUseCaseProvider);
  }

  /**
   * Lets a caller that already holds the four collaborators build the repo directly, without
   * providers.
   */
  public static ICPaymentsRepoImpl newInstance(ICAnalyticsInterface analyticsService,
      ICApiServer apiServer, ICCreditCardCreator creditCardCreator,
      ICStripeUseCase stripeUseCase) {
    return new ICPaymentsRepoImpl(analyticsService, apiServer, creditCardCreator, stripeUseCase);
  }
}

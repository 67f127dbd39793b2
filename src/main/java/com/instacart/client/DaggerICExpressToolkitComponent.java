/*
 * Implements ICExpressToolkitComponent by building the confirm-subscription formula from a
 * Dependencies object given at construction. Each call to
 * partnershipToolkitConfirmSubscriptionFormula reads seven values from the dependencies, checks
 * each one for null and passes them, in order, to the formula constructor. A new formula is built
 * on every call.
 */
package com.instacart.client;

import com.instacart.client.api.express.ICExpressUniversalTrialsHost;
import com.instacart.client.api.express.modules.ICExpressSelectedPaymentMethodStore;
import com.instacart.client.confirmsubscription.ICExpressToolkitConfirmSubscriptionFormula;
import com.instacart.client.containers.ICLoggedInContainerFormula;
import com.instacart.client.containers.analytics.ICContainerAnalyticsService;
import com.instacart.client.core.ICResourceLocator;
import com.instacart.client.payments.ICPaymentsRepo;
import com.instacart.client.toasts.ICToastManager;

import java.util.Objects;

public final class DaggerICExpressToolkitComponent implements ICExpressToolkitComponent {
  /**
   * Held for the component's lifetime. Each accessor is called anew whenever the formula is
   * requested, so whatever the dependencies return at that moment is used.
   */
  public final ICExpressToolkitFlowDI.Dependencies dependencies;

  public DaggerICExpressToolkitComponent(ICExpressToolkitFlowDI.Dependencies dependenciesParam) {

    this.dependencies = dependenciesParam;
  }

  @Override
  public ICExpressToolkitConfirmSubscriptionFormula partnershipToolkitConfirmSubscriptionFormula() {
    // Objects.requireNonNull throws NullPointerException with this message when an accessor
    // returns null, so no formula is built from a partial set. The checks run in this order and
    // stop at the first null.
    ICLoggedInContainerFormula formula = Objects.requireNonNull(dependencies.loggedInContainerFormula(), "Cannot return null from a non-@Nullable component method");
    ICExpressUniversalTrialsHost host = Objects.requireNonNull(dependencies.subscriptionHost(), "Cannot return null from a non-@Nullable component method");
    ICExpressSelectedPaymentMethodStore store = Objects.requireNonNull(dependencies.selectedPaymentStore(), "Cannot return null from a non-@Nullable component method");
    ICPaymentsRepo repo = Objects.requireNonNull(dependencies.paymentMethodUseCase(), "Cannot return null from a non-@Nullable component method");
    ICToastManager manager = Objects.requireNonNull(dependencies.toastManager(), "Cannot return null from a non-@Nullable component method");
    ICResourceLocator locator = Objects.requireNonNull(dependencies.resourceLocator(), "Cannot return null from a non-@Nullable component method");
    ICContainerAnalyticsService service = Objects.requireNonNull(dependencies.containerAnalyticsService(), "Cannot return null from a non-@Nullable component method");
    return new ICExpressToolkitConfirmSubscriptionFormula(formula, host, store, repo, manager, locator, service);
  }
}

/*
 * Builds the three formulas of the universal-trials flow from one Dependencies object, making a
 * new formula on every call with no caching. Each method reads what it needs straight from the
 * dependencies and wraps each value in Objects.requireNonNull. A null therefore fails at once with
 * a fixed message, before the formula's constructor runs. Only the bottom-sheet formula needs an
 * extra object built here: an action router made from the place-order handler and the subscription
 * host.
 */
package com.instacart.client.express.universaltrials.di;

import com.instacart.client.api.express.ICExpressUniversalTrialsHost;
import com.instacart.client.api.express.modules.ICExpressSelectedPaymentMethodStore;
import com.instacart.client.containers.ICLoggedInContainerFormula;
import com.instacart.client.containers.analytics.ICContainerAnalyticsService;
import com.instacart.client.core.ICResourceLocator;
import com.instacart.client.express.universaltrials.ICExpressPlaceOrderActionHandler;
import com.instacart.client.express.universaltrials.ICExpressUniversalTrialsActionRouter;
import com.instacart.client.express.universaltrials.ICExpressUniversalTrialsBottomSheetFormula;
import com.instacart.client.express.universaltrials.confirmsubscription.ICExpressUniversalTrialsConfirmSubscriptionFormula;
import com.instacart.client.express.universaltrials.postsubscription.ICExpressUniversalTrialsPostSubscriptionFormula;
import com.instacart.client.payments.ICPaymentsRepo;
import com.instacart.client.toasts.ICToastManager;

import java.util.Objects;

public final class DaggerICExpressUniversalTrialsComponent implements ICExpressUniversalTrialsComponent {
  /**
   * The single source of every external object. It is read afresh on each component method call,
   * so its own methods decide whether instances are reused across formulas.
   */
  public final ICExpressUniversalTrialsFlowDI.Dependencies dependencies;

  public DaggerICExpressUniversalTrialsComponent(ICExpressUniversalTrialsFlowDI.Dependencies universalTrialsFlowDependencies) {
    this.dependencies = universalTrialsFlowDependencies;
  }

  @Override
  public ICExpressUniversalTrialsBottomSheetFormula universalTrialsBottomSheetFormula() {
    // requireNonNull throws a NullPointerException with this message if the dependency returns
    // null. The formula is constructed only after all of its inputs pass.
    ICLoggedInContainerFormula loggedInContainerFormula = Objects.requireNonNull(dependencies.loggedInContainerFormula(), "Cannot return null from a non-@Nullable component method");
    ICToastManager toastManager = Objects.requireNonNull(dependencies.toastManager(), "Cannot return null from a non-@Nullable component method");
    ICExpressPlaceOrderActionHandler placeOrderActionHandler = Objects.requireNonNull(dependencies.expressPlaceOrderActionHandler(), "Cannot return null from a non-@Nullable component method");
    // subscriptionHost() is called twice in this method, here for the router and again below for
    // the formula. The two are the same object only if the dependency returns one instance each
    // time.
    ICExpressUniversalTrialsHost routerSubscriptionHost = Objects.requireNonNull(dependencies.subscriptionHost(), "Cannot return null from a non-@Nullable component method");
    // A fresh router is built for each bottom-sheet formula. It is created before the analytics
    // check below, so a null there discards it.
    ICExpressUniversalTrialsActionRouter actionRouter = new ICExpressUniversalTrialsActionRouter(placeOrderActionHandler, routerSubscriptionHost);
    ICContainerAnalyticsService containerAnalyticsService = Objects.requireNonNull(dependencies.containerAnalyticsService(), "Cannot return null from a non-@Nullable component method");
    ICExpressUniversalTrialsHost subscriptionHost = Objects.requireNonNull(dependencies.subscriptionHost(), "Cannot return null from a non-@Nullable component method");
    ICResourceLocator resourceLocator = Objects.requireNonNull(dependencies.resourceLocator(), "Cannot return null from a non-@Nullable component method");
    // The arguments must follow the formula constructor's order. Swapping two values of the same
    // type would still compile.
    return new ICExpressUniversalTrialsBottomSheetFormula(loggedInContainerFormula, toastManager, actionRouter, containerAnalyticsService, subscriptionHost, resourceLocator);
  }

  @Override
  public ICExpressUniversalTrialsConfirmSubscriptionFormula universalTrialsConfirmSubscriptionFormula() {
    ICLoggedInContainerFormula loggedInContainerFormula = Objects.requireNonNull(dependencies.loggedInContainerFormula(), "Cannot return null from a non-@Nullable component method");
    ICExpressUniversalTrialsHost subscriptionHost = Objects.requireNonNull(dependencies.subscriptionHost(), "Cannot return null from a non-@Nullable component method");
    // Among the three formulas, only the confirm formula uses the selected payment store and the
    // payments repo.
    ICExpressSelectedPaymentMethodStore selectedPaymentStore = Objects.requireNonNull(dependencies.selectedPaymentStore(), "Cannot return null from a non-@Nullable component method");
    ICPaymentsRepo paymentMethodUseCase = Objects.requireNonNull(dependencies.paymentMethodUseCase(), "Cannot return null from a non-@Nullable component method");
    ICToastManager toastManager = Objects.requireNonNull(dependencies.toastManager(), "Cannot return null from a non-@Nullable component method");
    ICResourceLocator resourceLocator = Objects.requireNonNull(dependencies.resourceLocator(), "Cannot return null from a non-@Nullable component method");
    ICContainerAnalyticsService containerAnalyticsService = Objects.requireNonNull(dependencies.containerAnalyticsService(), "Cannot return null from a non-@Nullable component method");
    return new ICExpressUniversalTrialsConfirmSubscriptionFormula(loggedInContainerFormula, subscriptionHost, selectedPaymentStore, paymentMethodUseCase, toastManager, resourceLocator, containerAnalyticsService);
  }

  @Override
  public ICExpressUniversalTrialsPostSubscriptionFormula universalTrialsPostSubscriptionFormula() {
    // The post-subscription formula needs only the container formula and the analytics service, so
    // only these two checks run.
    ICLoggedInContainerFormula loggedInContainerFormula = Objects.requireNonNull(dependencies.loggedInContainerFormula(), "Cannot return null from a non-@Nullable component method");
    ICContainerAnalyticsService containerAnalyticsService = Objects.requireNonNull(dependencies.containerAnalyticsService(), "Cannot return null from a non-@Nullable component method");
    return new ICExpressUniversalTrialsPostSubscriptionFormula(loggedInContainerFormula, containerAnalyticsService);
  }
}

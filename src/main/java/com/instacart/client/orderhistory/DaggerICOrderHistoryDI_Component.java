/*
 * Wires the order-history formula from an externally supplied dependencies object. The constructor
 * wraps each needed dependency in a small Provider adapter. It feeds those adapters into shared
 * factory classes that build the use case, the notification integration and the render-model
 * generators, and finally into the formula factory. Callers reach the formula only through
 * formulaProvider(), so objects are built when get() is called, not at construction. Two other
 * component methods hand dependency objects straight through, each rejecting null with
 * NullPointerException.
 */
package com.instacart.client.orderhistory;

import android.content.Context;

import com.instacart.client.account.ICAccountStateModel_Factory;
import com.instacart.client.apollo.ICApolloApi;
import com.instacart.client.checkout.v3.ICCheckoutOrderService_Factory;
import com.instacart.client.core.ICResourceLocator;
import com.instacart.client.core.dialog.ICDialogRenderModelFactory;
import com.instacart.client.home.ICOrderHistoryShowingUseCase;
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula;
import com.instacart.client.loggedin.ICLoggedInStoreImpl_Factory;
import com.instacart.client.orderhistory.order.ICOrderHistoryOrderRenderModelGenerator;
import com.instacart.client.orderstatus.notifications.ICOrderNotificationFormula;
import com.instacart.client.payment.ICStripeUseCase_Factory;
import com.instacart.client.shop.topbar.ICShopTopBarFormula;
import com.instacart.client.toasts.ICToastManager;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerICOrderHistoryDI_Component implements ICOrderHistoryDI.Component {
  /**
   * Source of every externally provided object. The adapters below hold this same reference and
   * call it on each get().
   */
  public final ICOrderHistoryDI.Dependencies dependencies;
  /**
   * These provider fields are public and not final. They are set once in the constructor, where
   * later factories capture their current values.
   */
  public Provider<ICApolloApi> apolloApiProvider;
  public Provider<ICLoggedInConfigurationFormula> loggedInConfigurationFormulaProvider;
  public Provider<ICOrderHistoryUseCase> iCOrderHistoryUseCaseProvider;
  public Provider<ICOrderHistoryHost> orderHistoryHostProvider;
  public Provider<ICOrderNotificationFormula> orderNotificationFormulaProvider;
  public Provider<ICOrderStatusNotificationIntegration> iCOrderStatusNotificationIntegrationProvider;
  public Provider<Context> contextProvider;
  public Provider<ICOrderHistoryOrderRenderModelGenerator> iCOrderHistoryOrderRenderModelGeneratorProvider;
  public Provider<ICOrderHistoryRenderModelGenerator> iCOrderHistoryRenderModelGeneratorProvider;
  public Provider<ICResourceLocator> resourcesProvider;
  public Provider<ICDialogRenderModelFactory> dialogFactoryProvider;
  public Provider<ICToastManager> toastManagerProvider;
  public Provider<ICOrderHistoryShowingUseCase> showUseCaseProvider;
  public Provider<ICShopTopBarFormula> shopTopBarFormulaProvider;
  public Provider<ICOrderHistoryFormula> iCOrderHistoryFormulaProvider;

  public DaggerICOrderHistoryDI_Component(ICOrderHistoryDI.Dependencies dependencies) {
    this.dependencies = dependencies;
    // The trailing int of each shared factory selects which type it builds.
    apolloApiProvider = new com_instacart_client_orderhistory_ICOrderHistoryDI_Dependencies_apolloApi(dependencies);
    loggedInConfigurationFormulaProvider = new com_instacart_client_orderhistory_ICOrderHistoryDI_Dependencies_loggedInConfigurationFormula(dependencies);
    // apolloApiProvider and loggedInConfigurationFormulaProvider must already be assigned here.
    // The factory captures the field values at construction, so moving these lines below it would
    // hand it null.
    iCOrderHistoryUseCaseProvider = new ICStripeUseCase_Factory(apolloApiProvider,
        loggedInConfigurationFormulaProvider, 6);
    orderHistoryHostProvider = new com_instacart_client_orderhistory_ICOrderHistoryDI_Dependencies_orderHistoryHost(dependencies);
    orderNotificationFormulaProvider = new com_instacart_client_orderhistory_ICOrderHistoryDI_Dependencies_orderNotificationFormula(dependencies);
    // The same loggedInConfigurationFormulaProvider instance feeds both this factory and the
    // use-case factory above.
    iCOrderStatusNotificationIntegrationProvider = new ICAccountStateModel_Factory(loggedInConfigurationFormulaProvider,
        orderNotificationFormulaProvider, 4);
    contextProvider = new com_instacart_client_orderhistory_ICOrderHistoryDI_Dependencies_context(dependencies);
    // The context provider is created just before this line for the same ordering reason. The
    // per-order generator provider made here then feeds the list-level generator factory.
    iCOrderHistoryOrderRenderModelGeneratorProvider = new ICLoggedInStoreImpl_Factory(contextProvider, 2);
    // Each get() on this factory builds a new ICOrderHistoryRenderModelGenerator around whatever
    // the per-order provider returns at that moment.
    iCOrderHistoryRenderModelGeneratorProvider = new ICOrderHistoryRenderModelGenerator_Factory(
        iCOrderHistoryOrderRenderModelGeneratorProvider);
    // These five adapters only forward to dependencies, so their order among themselves does not
    // matter. All of them must exist before the formula factory below.
    resourcesProvider = new com_instacart_client_orderhistory_ICOrderHistoryDI_Dependencies_resources(dependencies);
    dialogFactoryProvider = new com_instacart_client_orderhistory_ICOrderHistoryDI_Dependencies_dialogFactory(dependencies);
    toastManagerProvider = new com_instacart_client_orderhistory_ICOrderHistoryDI_Dependencies_toastManager(dependencies);
    showUseCaseProvider = new com_instacart_client_orderhistory_ICOrderHistoryDI_Dependencies_showUseCase(dependencies);
    shopTopBarFormulaProvider = new com_instacart_client_orderhistory_ICOrderHistoryDI_Dependencies_shopTopBarFormula(dependencies);
    // Assigned last because it takes nine providers built above, passed by position to the
    // selector-3 factory. This field is what formulaProvider() returns.
    iCOrderHistoryFormulaProvider = new ICCheckoutOrderService_Factory(iCOrderHistoryUseCaseProvider,
        orderHistoryHostProvider, iCOrderStatusNotificationIntegrationProvider,
        iCOrderHistoryRenderModelGeneratorProvider, resourcesProvider, dialogFactoryProvider,
        toastManagerProvider, showUseCaseProvider, shopTopBarFormulaProvider, 3);
  }

  @Override
  public ICOrderHistoryInputFactory orderHistoryInputFactory() {
    // Passes the dependency's input factory through unchanged. A null return throws
    // NullPointerException with this message, on each call rather than at construction.
    return Objects.requireNonNull(dependencies.orderHistoryInputFactory(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public com.instacart.client.orderstatus.notifications.ICNotificationCarouselDelegateFactory orderNotificationCarouselDelegateFactory() {
    // Applies the same pass-through and null check to the notification carousel delegate factory,
    // which is read from dependencies on every call.
    return Objects.requireNonNull(dependencies.orderNotificationCarouselDelegateFactory(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Provider<ICOrderHistoryFormula> formulaProvider() {
    // Returns the same provider object every time; callers call get() themselves when they need a
    // formula.
    return iCOrderHistoryFormulaProvider;
  }

  /**
   * Adapts dependencies.shopTopBarFormula() to the raw Provider interface. get() returns Object,
   * so assigning this adapter to a typed Provider field is an unchecked conversion, and the type
   * is checked only where a consumer casts.
   */
  public static final class com_instacart_client_orderhistory_ICOrderHistoryDI_Dependencies_shopTopBarFormula
      implements Provider {
    public final ICOrderHistoryDI.Dependencies dependencies;

    public com_instacart_client_orderhistory_ICOrderHistoryDI_Dependencies_shopTopBarFormula(ICOrderHistoryDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Object get() {
      ICShopTopBarFormula formula = dependencies.shopTopBarFormula();
      // A null from the dependency becomes a NullPointerException at the point get() is called,
      // not when the component is built.
      Objects.requireNonNull(formula, "Cannot return null from a non-@Nullable component method");
      return formula;
    }
  }

  /**
   * Forwards to dependencies.showUseCase() on each get() with no caching, so every call returns
   * whatever the dependency returns then.
   */
  public static final class com_instacart_client_orderhistory_ICOrderHistoryDI_Dependencies_showUseCase
      implements Provider {
    public final ICOrderHistoryDI.Dependencies dependencies;

    public com_instacart_client_orderhistory_ICOrderHistoryDI_Dependencies_showUseCase(ICOrderHistoryDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Object get() {
      ICOrderHistoryShowingUseCase showUseCase = dependencies.showUseCase();
      Objects.requireNonNull(showUseCase, "Cannot return null from a non-@Nullable component method");
      return showUseCase;
    }
  }

  /**
   * Uses the same adapter shape for the toast manager; the checked value is returned as is.
   */
  public static final class com_instacart_client_orderhistory_ICOrderHistoryDI_Dependencies_toastManager
      implements Provider {
    public final ICOrderHistoryDI.Dependencies dependencies;

    public com_instacart_client_orderhistory_ICOrderHistoryDI_Dependencies_toastManager(ICOrderHistoryDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Object get() {
      ICToastManager manager = dependencies.toastManager();
      Objects.requireNonNull(manager, "Cannot return null from a non-@Nullable component method");
      return manager;
    }
  }

  /**
   * Adapter for the dialog render-model factory, which is consumed only by the formula factory.
   */
  public static final class com_instacart_client_orderhistory_ICOrderHistoryDI_Dependencies_dialogFactory
      implements Provider {
    public final ICOrderHistoryDI.Dependencies dependencies;

    public com_instacart_client_orderhistory_ICOrderHistoryDI_Dependencies_dialogFactory(ICOrderHistoryDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Object get() {
      ICDialogRenderModelFactory factory = dependencies.dialogFactory();
      Objects.requireNonNull(factory, "Cannot return null from a non-@Nullable component method");
      return factory;
    }
  }

  /**
   * Adapter for the resource locator, passed only into the formula factory.
   */
  public static final class com_instacart_client_orderhistory_ICOrderHistoryDI_Dependencies_resources
      implements Provider {
    public final ICOrderHistoryDI.Dependencies dependencies;

    public com_instacart_client_orderhistory_ICOrderHistoryDI_Dependencies_resources(ICOrderHistoryDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Object get() {
      ICResourceLocator locator = dependencies.resources();
      Objects.requireNonNull(locator, "Cannot return null from a non-@Nullable component method");
      return locator;
    }
  }

  /**
   * Adapter for the Android Context. It is the only input of the selector-2 factory that yields
   * the per-order render-model generator provider.
   */
  public static final class com_instacart_client_orderhistory_ICOrderHistoryDI_Dependencies_context
      implements Provider {
    public final ICOrderHistoryDI.Dependencies dependencies;

    public com_instacart_client_orderhistory_ICOrderHistoryDI_Dependencies_context(ICOrderHistoryDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Object get() {
      Context context = dependencies.context();
      Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
      return context;
    }
  }

  /**
   * Adapter for the order notification formula, which reaches the formula only through the
   * notification integration factory.
   */
  public static final class com_instacart_client_orderhistory_ICOrderHistoryDI_Dependencies_orderNotificationFormula
      implements Provider {
    public final ICOrderHistoryDI.Dependencies dependencies;

    public com_instacart_client_orderhistory_ICOrderHistoryDI_Dependencies_orderNotificationFormula(ICOrderHistoryDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Object get() {
      ICOrderNotificationFormula formula = dependencies.orderNotificationFormula();
      Objects.requireNonNull(formula, "Cannot return null from a non-@Nullable component method");
      return formula;
    }
  }

  /**
   * Adapter for the order-history host, passed straight into the formula factory.
   */
  public static final class com_instacart_client_orderhistory_ICOrderHistoryDI_Dependencies_orderHistoryHost
      implements Provider {
    public final ICOrderHistoryDI.Dependencies dependencies;

    public com_instacart_client_orderhistory_ICOrderHistoryDI_Dependencies_orderHistoryHost(ICOrderHistoryDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Object get() {
      ICOrderHistoryHost host = dependencies.orderHistoryHost();
      Objects.requireNonNull(host, "Cannot return null from a non-@Nullable component method");
      return host;
    }
  }

  /**
   * Adapter for the logged-in configuration formula. Its single instance is shared by two
   * factories in the constructor.
   */
  public static final class com_instacart_client_orderhistory_ICOrderHistoryDI_Dependencies_loggedInConfigurationFormula
      implements Provider {
    public final ICOrderHistoryDI.Dependencies dependencies;

    public com_instacart_client_orderhistory_ICOrderHistoryDI_Dependencies_loggedInConfigurationFormula(ICOrderHistoryDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Object get() {
      ICLoggedInConfigurationFormula formula = dependencies.loggedInConfigurationFormula();
      Objects.requireNonNull(formula, "Cannot return null from a non-@Nullable component method");
      return formula;
    }
  }

  /**
   * Adapter for the Apollo API, whose only consumer is the use-case factory built with selector 6.
   */
  public static final class com_instacart_client_orderhistory_ICOrderHistoryDI_Dependencies_apolloApi
      implements Provider {
    public final ICOrderHistoryDI.Dependencies dependencies;

    public com_instacart_client_orderhistory_ICOrderHistoryDI_Dependencies_apolloApi(ICOrderHistoryDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Object get() {
      ICApolloApi api = dependencies.apolloApi();
      Objects.requireNonNull(api, "Cannot return null from a non-@Nullable component method");
      return api;
    }
  }
}

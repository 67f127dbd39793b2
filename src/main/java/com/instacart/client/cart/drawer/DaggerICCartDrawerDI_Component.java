/*
 * Builds the object graph for the cart drawer and hands out one ICCartFormula per component
 * instance. The constructor takes a Dependencies object and wires about three dozen javax.inject
 * Provider fields once, in an order where each provider exists before any factory that captures
 * it. Some providers are thin bridges that call a Dependencies accessor on every get() and reject
 * null. The rest are factories that combine earlier providers into cart formulas, analytics and
 * routing objects. Three providers are wrapped in Dagger's DoubleCheck so their instance is built
 * once and then shared: the quantity picker cache, the recurring order banner memory cache and the
 * cart formula itself.
 */
package com.instacart.client.cart.drawer;

import android.content.Context;

import com.instacart.client.actions.ICActionRouterUseCase;
import com.instacart.client.analytics.ICPerformanceAnalyticsService;
import com.instacart.client.analytics.path.ICPathMetrics;
import com.instacart.client.api.ICApiServer;
import com.instacart.client.api.analytics.ICAnalyticsInterface;
import com.instacart.client.api.express.ICExpressUniversalTrialsHost;
import com.instacart.client.apollo.ICApolloDelegateFactory_Factory;
import com.instacart.client.cart.ICCartDrawerAnalyticsService;
import com.instacart.client.cart.ICCartDrawerAnalyticsService_Factory;
import com.instacart.client.cart.ICCartService;
import com.instacart.client.cart.ICSaveItemQuantityEffectHandler;
import com.instacart.client.cart.drawer.instructions.ICCartItemInstructionsDialogFormula;
import com.instacart.client.collections.ICSalesItemsListFormula_Factory;
import com.instacart.client.containeritem.modules.items.ICDefaultItemListSectionDecorator;
import com.instacart.client.containeritem.modules.items.carousel.ICItemCarouselFactory;
import com.instacart.client.containers.ICCartContainerParamUseCase;
import com.instacart.client.containers.ICCartContainerParamUseCase_Factory;
import com.instacart.client.containers.ICContainerRxFormula;
import com.instacart.client.containers.analytics.ICContainerAnalyticsService;
import com.instacart.client.core.ICResourceLocator;
import com.instacart.client.items.quantity.ICItemQuantityPickerManager;
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula;
import com.instacart.client.main.ICMainFormula_Factory;
import com.instacart.client.modules.network.ICModuleDataService;
import com.instacart.client.modules.views.ICGeneralRowFactory;
import com.instacart.client.page.analytics.ICPageAnalytics_Factory;
import com.instacart.client.qualityguarantee.ICQualityGuaranteeFormula;

import dagger.internal.DoubleCheck;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Component for the cart drawer scope. All state lives in the provider fields set by initialize,
 * and callers reach the graph only through cartFormula(), so each instance of this class forms its
 * own separate scope.
 */
public final class DaggerICCartDrawerDI_Component implements ICCartDrawerDI.Component {
  /**
   * Read by the item formula, container module, header and container state factories, so a null
   * resource locator shows up whenever any of those asks for it.
   */
  public Provider<ICResourceLocator> resourceLocatorProvider;

  /**
   * The most shared input: seven factories in initialize take it, from the checkout button through
   * the router factory to the instructions dialog.
   */
  public Provider<ICCartService> cartServiceProvider;

  /**
   * Filled from ICSalesItemsListFormula_Factory and not from a checkout button factory, so the
   * field's declared type is checked only where its value is used.
   */
  public Provider<ICCartCheckoutButtonFormula> iCCartCheckoutButtonFormulaProvider;

  public Provider<Context> contextProvider;

  /**
   * Used by five factories: checkout button, free delivery placement, container module factory,
   * drawer analytics and container state formula.
   */
  public Provider<ICContainerAnalyticsService> containerAnalyticsServiceProvider;

  public Provider<ICModuleDataService> moduleDataServiceProvider;

  public Provider<ICItemCarouselFactory> cartItemCarouselFactoryProvider;

  /**
   * Scoped through DoubleCheck, so every ICCartItemFormula built in this component receives the
   * same cache object.
   */
  public Provider<ICCartQuantityPickerCache> iCCartQuantityPickerCacheProvider;

  public Provider<ICItemQuantityPickerManager> itemQuantityPickerProvider;

  /**
   * Built from the shared cache, the item quantity picker, the resource locator and the cart
   * service, then passed into the container module factory.
   */
  public Provider<ICCartItemFormula> iCCartItemFormulaProvider;

  public Provider<ICApiServer> apiServerProvider;

  public Provider<ICGeneralRowFactory> generalRowFactoryProvider;

  /**
   * Filled from ICApolloDelegateFactory_Factory with the context and container analytics
   * providers, and used only as an input to the container module factory.
   */
  public Provider<ICCartFreeDeliveryPlacementProvider> iCCartFreeDeliveryPlacementProvider;

  /**
   * Scoped like the quantity picker cache, so the container module factory always sees one memory
   * cache for the life of this component.
   */
  public Provider<ICCartRecurringOrderBannerProvider.MemoryCache> memoryCacheProvider;

  public Provider<ICQualityGuaranteeFormula> qualityGuaranteeFormulaProvider;

  public Provider<ICDefaultItemListSectionDecorator> itemListSectionDecoratorProvider;

  /**
   * Combines twelve providers into the factory that the container state formula uses to build the
   * drawer's modules.
   */
  public Provider<ICCartContainerModuleFactory> iCCartContainerModuleFactoryProvider;

  public Provider<ICCartHeaderFormula> iCCartHeaderFormulaProvider;

  public Provider<ICSaveItemQuantityEffectHandler> saveItemQuantityEffectHandlerProvider;

  public Provider<ICActionRouterUseCase> actionRouterUseCaseProvider;

  public Provider<ICLoggedInConfigurationFormula> loggedInConfigurationFormulaProvider;

  public Provider<ICCartContainerParamUseCase> iCCartContainerParamUseCaseProvider;

  /**
   * Container formula taken directly from Dependencies, consumed only by the container state
   * formula factory.
   */
  public Provider<ICContainerRxFormula> containerFormulaProvider;

  public Provider<ICCartDrawerAnalyticsService> iCCartDrawerAnalyticsServiceProvider;

  public Provider<ICPerformanceAnalyticsService> performanceAnalyticsServiceProvider;

  public Provider<ICPathMetrics.Factory> pathMetricsFactoryProvider;

  public Provider<ICCartItemCarouselLatencyEventProducer> carouselLatencyEventsProvider;

  /**
   * Combines the path metrics factory with the carousel latency event producer, both taken from
   * Dependencies.
   */
  public Provider<ICCartPathMetricsFormula> iCCartPathMetricsFormulaProvider;

  public Provider<ICExpressUniversalTrialsHost> subscriptionHostProvider;

  /**
   * Filled from ICMainFormula_Factory with thirteen providers; it is the state input that the cart
   * formula factory receives.
   */
  public Provider<ICCartContainerStateFormula> iCCartContainerStateFormulaProvider;

  public Provider<ICAnalyticsInterface> analyticsInterfaceProvider;

  public Provider<ICCartAnalytics> iCCartAnalyticsProvider;

  /**
   * Depends on the cart analytics provider, which in turn wraps the analytics interface from
   * Dependencies.
   */
  public Provider<ICCartRouterFactory> iCCartRouterFactoryProvider;

  public Provider<ICCartUIEventProducer> cartUIEventsProvider;

  /**
   * Filled from ICPageAnalytics_Factory with only the cart service provider.
   */
  public Provider<ICCartItemInstructionsDialogFormula> iCCartItemInstructionsDialogFormulaProvider;

  /**
   * Scoped root of the graph; cartFormula() reads only this field.
   */
  public Provider<ICCartFormula> iCCartFormulaProvider;

  /**
   * All wiring happens here, so a ready component exists only after initialize returns. None of
   * the bridge accessors on dependenciesParam run at this point, because the bridges call them
   * only inside get().
   */
  public DaggerICCartDrawerDI_Component(ICCartDrawerDI.Dependencies dependenciesParam) {
    initialize(dependenciesParam);
  }

  /**
   * Assignment order matters. Each factory keeps the provider references it is given at
   * construction, so a provider must be assigned before any line that passes it on. If a line
   * moved above the field it reads, the factory would capture null.
   */
  private void initialize(ICCartDrawerDI.Dependencies dependenciesParam) {
    // Bridge providers keep dependenciesParam and call its accessor again on each get(). A bridge
    // reused by several factories therefore asks Dependencies once for each request, not once
    // overall.
    this.resourceLocatorProvider = (Provider)new com_instacart_client_cart_drawer_ICCartDrawerDI_Dependencies_resourceLocator(dependenciesParam);
    this.cartServiceProvider = (Provider)new com_instacart_client_cart_drawer_ICCartDrawerDI_Dependencies_cartService(dependenciesParam);
    // Assigned before the checkout button provider on the next line, which captures it. This runs
    // in a different order from the field declarations above.
    this.containerAnalyticsServiceProvider = (Provider)new com_instacart_client_cart_drawer_ICCartDrawerDI_Dependencies_containerAnalyticsService(dependenciesParam);
    // The raw Provider cast lets the sales items factory fill a field typed for the checkout
    // button formula. A mismatch between the two types would surface only where get() results are
    // used, not here.
    this.iCCartCheckoutButtonFormulaProvider = (Provider)new ICSalesItemsListFormula_Factory(this.containerAnalyticsServiceProvider, this.cartServiceProvider, 1);
    this.contextProvider = (Provider)new com_instacart_client_cart_drawer_ICCartDrawerDI_Dependencies_context(dependenciesParam);
    this.moduleDataServiceProvider = (Provider)new com_instacart_client_cart_drawer_ICCartDrawerDI_Dependencies_moduleDataService(dependenciesParam);
    this.cartItemCarouselFactoryProvider = (Provider)new com_instacart_client_cart_drawer_ICCartDrawerDI_Dependencies_cartItemCarouselFactory(dependenciesParam);
    // DoubleCheck.provider returns a provider that creates its instance on the first get(), stores
    // it, and hands the same object to every later call, including calls from other threads. The
    // cache factory's shared InstanceHolder.INSTANCE supplies the object that gets created.
    this.iCCartQuantityPickerCacheProvider = DoubleCheck.provider((Provider)ICCartQuantityPickerCache_Factory.InstanceHolder.INSTANCE);
    this.itemQuantityPickerProvider = (Provider)new com_instacart_client_cart_drawer_ICCartDrawerDI_Dependencies_itemQuantityPicker(dependenciesParam);
    // Needs the scoped cache from the line above. Every item formula built here therefore shares
    // one cache, while the quantity picker, resource locator and cart service are fetched through
    // their bridges.
    this.iCCartItemFormulaProvider = (Provider)new ICCartItemFormula_Factory(this.iCCartQuantityPickerCacheProvider, this.itemQuantityPickerProvider, this.resourceLocatorProvider, this.cartServiceProvider, 0);
    this.apiServerProvider = (Provider)new com_instacart_client_cart_drawer_ICCartDrawerDI_Dependencies_apiServer(dependenciesParam);
    this.generalRowFactoryProvider = (Provider)new com_instacart_client_cart_drawer_ICCartDrawerDI_Dependencies_generalRowFactory(dependenciesParam);
    // Reuses contextProvider and containerAnalyticsServiceProvider, which must both be assigned
    // before this line.
    this.iCCartFreeDeliveryPlacementProvider = (Provider)new ICApolloDelegateFactory_Factory(this.contextProvider, this.containerAnalyticsServiceProvider, 1);
    // Second scoped provider: its first get() stores the memory cache, and later gets from the
    // container module factory reuse it.
    this.memoryCacheProvider = DoubleCheck.provider((Provider)ICCartRecurringOrderBannerProvider_MemoryCache_Factory.InstanceHolder.INSTANCE);
    this.qualityGuaranteeFormulaProvider = (Provider)new com_instacart_client_cart_drawer_ICCartDrawerDI_Dependencies_qualityGuaranteeFormula(dependenciesParam);
    this.itemListSectionDecoratorProvider = (Provider)new com_instacart_client_cart_drawer_ICCartDrawerDI_Dependencies_itemListSectionDecorator(dependenciesParam);
    this.iCCartContainerModuleFactoryProvider = (Provider)new ICCartContainerModuleFactory_Factory(this.contextProvider, this.moduleDataServiceProvider, this.containerAnalyticsServiceProvider, this.resourceLocatorProvider, (Provider)this.cartItemCarouselFactoryProvider, this.iCCartItemFormulaProvider, this.apiServerProvider, this.generalRowFactoryProvider, (Provider)this.iCCartFreeDeliveryPlacementProvider, (Provider)this.memoryCacheProvider, this.qualityGuaranteeFormulaProvider, this.itemListSectionDecoratorProvider);
    this.iCCartHeaderFormulaProvider = (Provider)new ICCartHeaderFormula_Factory(this.resourceLocatorProvider, 0);
    this.saveItemQuantityEffectHandlerProvider = (Provider)new com_instacart_client_cart_drawer_ICCartDrawerDI_Dependencies_saveItemQuantityEffectHandler(dependenciesParam);
    this.actionRouterUseCaseProvider = (Provider)new com_instacart_client_cart_drawer_ICCartDrawerDI_Dependencies_actionRouterUseCase(dependenciesParam);
    this.loggedInConfigurationFormulaProvider = (Provider)new com_instacart_client_cart_drawer_ICCartDrawerDI_Dependencies_loggedInConfigurationFormula(dependenciesParam);
    // The param use case depends on the cart service, the action router use case and the logged in
    // configuration formula, all three bridged from Dependencies in the lines just above.
    this.iCCartContainerParamUseCaseProvider = (Provider)new ICCartContainerParamUseCase_Factory(this.cartServiceProvider, this.actionRouterUseCaseProvider, this.loggedInConfigurationFormulaProvider, 0);
    this.containerFormulaProvider = (Provider)new com_instacart_client_cart_drawer_ICCartDrawerDI_Dependencies_containerFormula(dependenciesParam);
    this.iCCartDrawerAnalyticsServiceProvider = (Provider)new ICCartDrawerAnalyticsService_Factory(this.containerAnalyticsServiceProvider, this.cartServiceProvider);
    this.performanceAnalyticsServiceProvider = (Provider)new com_instacart_client_cart_drawer_ICCartDrawerDI_Dependencies_performanceAnalyticsService(dependenciesParam);
    this.pathMetricsFactoryProvider = (Provider)new com_instacart_client_cart_drawer_ICCartDrawerDI_Dependencies_pathMetricsFactory(dependenciesParam);
    this.carouselLatencyEventsProvider = (Provider)new com_instacart_client_cart_drawer_ICCartDrawerDI_Dependencies_carouselLatencyEvents(dependenciesParam);
    // Path metrics factory and carousel latency events are bridged on the two previous lines and
    // must stay above this one.
    this.iCCartPathMetricsFormulaProvider = (Provider)new ICCartPathMetricsFormula_Factory((Provider)this.pathMetricsFactoryProvider, (Provider)this.carouselLatencyEventsProvider);
    this.subscriptionHostProvider = (Provider)new com_instacart_client_cart_drawer_ICCartDrawerDI_Dependencies_subscriptionHost(dependenciesParam);
    // The last of the thirteen inputs, subscriptionHostProvider, is assigned on the line before
    // this one. Moving this line any higher would capture a null for it.
    this.iCCartContainerStateFormulaProvider = (Provider)new ICMainFormula_Factory(this.containerAnalyticsServiceProvider, this.iCCartHeaderFormulaProvider, this.iCCartCheckoutButtonFormulaProvider, this.cartServiceProvider, this.iCCartContainerModuleFactoryProvider, this.resourceLocatorProvider, this.saveItemQuantityEffectHandlerProvider, this.iCCartContainerParamUseCaseProvider, this.containerFormulaProvider, this.iCCartDrawerAnalyticsServiceProvider, this.performanceAnalyticsServiceProvider, this.iCCartPathMetricsFormulaProvider, this.subscriptionHostProvider, 1);
    this.analyticsInterfaceProvider = (Provider)new com_instacart_client_cart_drawer_ICCartDrawerDI_Dependencies_analyticsInterface(dependenciesParam);
    // The cart analytics provider wraps the analytics interface bridge and must exist before the
    // router factory on the next line captures it.
    this.iCCartAnalyticsProvider = (Provider)new ICCartAnalytics_Factory(this.analyticsInterfaceProvider, 0);
    this.iCCartRouterFactoryProvider = (Provider)new ICCartRouterFactory_Factory(this.iCCartAnalyticsProvider, this.cartServiceProvider, 0);
    this.cartUIEventsProvider = (Provider)new com_instacart_client_cart_drawer_ICCartDrawerDI_Dependencies_cartUIEvents(dependenciesParam);
    this.iCCartItemInstructionsDialogFormulaProvider = (Provider)new ICPageAnalytics_Factory(this.cartServiceProvider, 2);
    // Scoped root. The first cartFormula() call builds the whole chain through the wrapped factory
    // and stores the result; a second call returns that same object without asking Dependencies
    // again.
    this.iCCartFormulaProvider = DoubleCheck.provider((Provider)new ICCartFormula_Factory(this.iCCartContainerStateFormulaProvider, this.iCCartRouterFactoryProvider, this.cartUIEventsProvider, this.iCCartItemInstructionsDialogFormulaProvider));
  }

  /**
   * Interface method of ICCartDrawerDI.Component, implemented by reading the scoped provider.
   */
  @Override
  public ICCartFormula cartFormula() {
    // Each call on one component returns the same ICCartFormula, because iCCartFormulaProvider is
    // a DoubleCheck. Separate components each build their own.
    return (ICCartFormula)this.iCCartFormulaProvider.get();
  }

  /**
   * Bridge pattern repeated by each nested class below: hold the Dependencies reference and
   * forward get() to one accessor, with no caching of its own.
   */
  public static final class com_instacart_client_cart_drawer_ICCartDrawerDI_Dependencies_resourceLocator implements Provider<ICResourceLocator> {
    public final ICCartDrawerDI.Dependencies dependencies;

    public com_instacart_client_cart_drawer_ICCartDrawerDI_Dependencies_resourceLocator(ICCartDrawerDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    public ICResourceLocator get() {
      // requireNonNull throws NullPointerException with this message when the accessor returns
      // null, so a missing dependency fails at the first get() that needs it rather than being
      // passed on as null.
      return Objects.requireNonNull(this.dependencies.resourceLocator(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Its get() runs once for each request from any of the seven factories that hold
   * cartServiceProvider, so the Dependencies accessor may be called many times.
   */
  public static final class com_instacart_client_cart_drawer_ICCartDrawerDI_Dependencies_cartService implements Provider<ICCartService> {
    public final ICCartDrawerDI.Dependencies dependencies;

    public com_instacart_client_cart_drawer_ICCartDrawerDI_Dependencies_cartService(ICCartDrawerDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    public ICCartService get() {
      return Objects.requireNonNull(this.dependencies.cartService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Context is read through this bridge by both the free delivery placement provider and the
   * container module factory.
   */
  public static final class com_instacart_client_cart_drawer_ICCartDrawerDI_Dependencies_context implements Provider<Context> {
    public final ICCartDrawerDI.Dependencies dependencies;

    public com_instacart_client_cart_drawer_ICCartDrawerDI_Dependencies_context(ICCartDrawerDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    public Context get() {
      return Objects.requireNonNull(this.dependencies.context(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class com_instacart_client_cart_drawer_ICCartDrawerDI_Dependencies_containerAnalyticsService implements Provider<ICContainerAnalyticsService> {
    public final ICCartDrawerDI.Dependencies dependencies;

    public com_instacart_client_cart_drawer_ICCartDrawerDI_Dependencies_containerAnalyticsService(ICCartDrawerDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    public ICContainerAnalyticsService get() {
      return Objects.requireNonNull(this.dependencies.containerAnalyticsService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class com_instacart_client_cart_drawer_ICCartDrawerDI_Dependencies_moduleDataService implements Provider<ICModuleDataService> {
    public final ICCartDrawerDI.Dependencies dependencies;

    public com_instacart_client_cart_drawer_ICCartDrawerDI_Dependencies_moduleDataService(ICCartDrawerDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    public ICModuleDataService get() {
      return Objects.requireNonNull(this.dependencies.moduleDataService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class com_instacart_client_cart_drawer_ICCartDrawerDI_Dependencies_cartItemCarouselFactory implements Provider<ICItemCarouselFactory> {
    public final ICCartDrawerDI.Dependencies dependencies;

    public com_instacart_client_cart_drawer_ICCartDrawerDI_Dependencies_cartItemCarouselFactory(ICCartDrawerDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    public ICItemCarouselFactory get() {
      return Objects.requireNonNull(this.dependencies.cartItemCarouselFactory(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the item formula factory, next to the shared quantity picker cache, so a null
   * item quantity picker fails when that factory asks for it.
   */
  public static final class com_instacart_client_cart_drawer_ICCartDrawerDI_Dependencies_itemQuantityPicker implements Provider<ICItemQuantityPickerManager> {
    public final ICCartDrawerDI.Dependencies dependencies;

    public com_instacart_client_cart_drawer_ICCartDrawerDI_Dependencies_itemQuantityPicker(ICCartDrawerDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    public ICItemQuantityPickerManager get() {
      return Objects.requireNonNull(this.dependencies.itemQuantityPicker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class com_instacart_client_cart_drawer_ICCartDrawerDI_Dependencies_apiServer implements Provider<ICApiServer> {
    public final ICCartDrawerDI.Dependencies dependencies;

    public com_instacart_client_cart_drawer_ICCartDrawerDI_Dependencies_apiServer(ICCartDrawerDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    public ICApiServer get() {
      return Objects.requireNonNull(this.dependencies.apiServer(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class com_instacart_client_cart_drawer_ICCartDrawerDI_Dependencies_generalRowFactory implements Provider<ICGeneralRowFactory> {
    public final ICCartDrawerDI.Dependencies dependencies;

    public com_instacart_client_cart_drawer_ICCartDrawerDI_Dependencies_generalRowFactory(ICCartDrawerDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    public ICGeneralRowFactory get() {
      return Objects.requireNonNull(this.dependencies.generalRowFactory(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class com_instacart_client_cart_drawer_ICCartDrawerDI_Dependencies_qualityGuaranteeFormula implements Provider<ICQualityGuaranteeFormula> {
    public final ICCartDrawerDI.Dependencies dependencies;

    public com_instacart_client_cart_drawer_ICCartDrawerDI_Dependencies_qualityGuaranteeFormula(ICCartDrawerDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    public ICQualityGuaranteeFormula get() {
      return Objects.requireNonNull(this.dependencies.qualityGuaranteeFormula(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class com_instacart_client_cart_drawer_ICCartDrawerDI_Dependencies_itemListSectionDecorator implements Provider<ICDefaultItemListSectionDecorator> {
    public final ICCartDrawerDI.Dependencies dependencies;

    public com_instacart_client_cart_drawer_ICCartDrawerDI_Dependencies_itemListSectionDecorator(ICCartDrawerDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    public ICDefaultItemListSectionDecorator get() {
      return Objects.requireNonNull(this.dependencies.itemListSectionDecorator(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the save item quantity effect handler, which goes only to the container state formula
   * factory.
   */
  public static final class com_instacart_client_cart_drawer_ICCartDrawerDI_Dependencies_saveItemQuantityEffectHandler implements Provider<ICSaveItemQuantityEffectHandler> {
    public final ICCartDrawerDI.Dependencies dependencies;

    public com_instacart_client_cart_drawer_ICCartDrawerDI_Dependencies_saveItemQuantityEffectHandler(ICCartDrawerDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    public ICSaveItemQuantityEffectHandler get() {
      return Objects.requireNonNull(this.dependencies.saveItemQuantityEffectHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class com_instacart_client_cart_drawer_ICCartDrawerDI_Dependencies_actionRouterUseCase implements Provider<ICActionRouterUseCase> {
    public final ICCartDrawerDI.Dependencies dependencies;

    public com_instacart_client_cart_drawer_ICCartDrawerDI_Dependencies_actionRouterUseCase(ICCartDrawerDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    public ICActionRouterUseCase get() {
      return Objects.requireNonNull(this.dependencies.actionRouterUseCase(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class com_instacart_client_cart_drawer_ICCartDrawerDI_Dependencies_loggedInConfigurationFormula implements Provider<ICLoggedInConfigurationFormula> {
    public final ICCartDrawerDI.Dependencies dependencies;

    public com_instacart_client_cart_drawer_ICCartDrawerDI_Dependencies_loggedInConfigurationFormula(ICCartDrawerDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    public ICLoggedInConfigurationFormula get() {
      return Objects.requireNonNull(this.dependencies.loggedInConfigurationFormula(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The Dependencies accessor is named containerFormula while the returned type is
   * ICContainerRxFormula; the field that holds this bridge uses the same type.
   */
  public static final class com_instacart_client_cart_drawer_ICCartDrawerDI_Dependencies_containerFormula implements Provider<ICContainerRxFormula> {
    public final ICCartDrawerDI.Dependencies dependencies;

    public com_instacart_client_cart_drawer_ICCartDrawerDI_Dependencies_containerFormula(ICCartDrawerDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    public ICContainerRxFormula get() {
      return Objects.requireNonNull(this.dependencies.containerFormula(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class com_instacart_client_cart_drawer_ICCartDrawerDI_Dependencies_performanceAnalyticsService implements Provider<ICPerformanceAnalyticsService> {
    public final ICCartDrawerDI.Dependencies dependencies;

    public com_instacart_client_cart_drawer_ICCartDrawerDI_Dependencies_performanceAnalyticsService(ICCartDrawerDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    public ICPerformanceAnalyticsService get() {
      return Objects.requireNonNull(this.dependencies.performanceAnalyticsService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class com_instacart_client_cart_drawer_ICCartDrawerDI_Dependencies_pathMetricsFactory implements Provider<ICPathMetrics.Factory> {
    public final ICCartDrawerDI.Dependencies dependencies;

    public com_instacart_client_cart_drawer_ICCartDrawerDI_Dependencies_pathMetricsFactory(ICCartDrawerDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    public ICPathMetrics.Factory get() {
      return Objects.requireNonNull(this.dependencies.pathMetricsFactory(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Its get() returns the carousel latency event producer used by the path metrics formula, and
   * rejects null like the other bridges.
   */
  public static final class com_instacart_client_cart_drawer_ICCartDrawerDI_Dependencies_carouselLatencyEvents implements Provider<ICCartItemCarouselLatencyEventProducer> {
    public final ICCartDrawerDI.Dependencies dependencies;

    public com_instacart_client_cart_drawer_ICCartDrawerDI_Dependencies_carouselLatencyEvents(ICCartDrawerDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    public ICCartItemCarouselLatencyEventProducer get() {
      return Objects.requireNonNull(this.dependencies.carouselLatencyEvents(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The subscriptionHost accessor returns ICExpressUniversalTrialsHost and is the last input wired
   * into the container state formula.
   */
  public static final class com_instacart_client_cart_drawer_ICCartDrawerDI_Dependencies_subscriptionHost implements Provider<ICExpressUniversalTrialsHost> {
    public final ICCartDrawerDI.Dependencies dependencies;

    public com_instacart_client_cart_drawer_ICCartDrawerDI_Dependencies_subscriptionHost(ICCartDrawerDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    public ICExpressUniversalTrialsHost get() {
      return Objects.requireNonNull(this.dependencies.subscriptionHost(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class com_instacart_client_cart_drawer_ICCartDrawerDI_Dependencies_analyticsInterface implements Provider<ICAnalyticsInterface> {
    public final ICCartDrawerDI.Dependencies dependencies;

    public com_instacart_client_cart_drawer_ICCartDrawerDI_Dependencies_analyticsInterface(ICCartDrawerDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    public ICAnalyticsInterface get() {
      return Objects.requireNonNull(this.dependencies.analyticsInterface(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies cart UI events straight to the cart formula factory, so a null here fails during the
   * first cartFormula() call.
   */
  public static final class com_instacart_client_cart_drawer_ICCartDrawerDI_Dependencies_cartUIEvents implements Provider<ICCartUIEventProducer> {
    public final ICCartDrawerDI.Dependencies dependencies;

    public com_instacart_client_cart_drawer_ICCartDrawerDI_Dependencies_cartUIEvents(ICCartDrawerDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    public ICCartUIEventProducer get() {
      // Because the cart formula is scoped, this get() is reached through that factory only while
      // the first cartFormula() call builds the instance.
      return Objects.requireNonNull(this.dependencies.cartUIEvents(), "Cannot return null from a non-@Nullable component method");
    }
  }
}

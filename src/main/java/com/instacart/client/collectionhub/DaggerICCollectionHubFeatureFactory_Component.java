/*
 * Builds the collection hub feature's object graph from one Dependencies instance supplied by the
 * caller. The constructor wraps each needed Dependencies accessor in a small Provider adapter. It
 * then passes those adapters into factory objects in dependency order. The repo built on the
 * Apollo client feeds the layout, data, collection products, overview tab and on-load modal
 * providers, while one analytics provider feeds store rows, child collections, CTAs and the top
 * formula. Everything meets in iCCollectionHubFormulaProvider, built from fourteen providers. The
 * two helper methods and the closing overrides read Dependencies directly rather than through the
 * provider fields.
 */
package com.instacart.client.collectionhub;

import com.instacart.client.analytics.path.ICPathMetrics;
import com.instacart.client.apollo.ICApolloApi;
import com.instacart.client.browse.orders.ICOrderV2RepoImpl_Factory;
import com.instacart.client.callout.ICCalloutService_Factory;
import com.instacart.client.cart.ICCartBadgeFormula;
import com.instacart.client.cart.ICCartManager;
import com.instacart.client.checkout.v3.tip.ICTipChoiceHelper_Factory;
import com.instacart.client.collectionhub.childcollections.ICCollectionHubChildCollectionFormula;
import com.instacart.client.collectionhub.childcollections.ICCollectionHubCollectionProductsFormula;
import com.instacart.client.collectionhub.data.ICCollectionHubDataFormula;
import com.instacart.client.collectionhub.layout.ICCollectionHubLayoutFormula;
import com.instacart.client.collectionhub.onload.ICCollectionHubOnLoadModalFormula;
import com.instacart.client.collectionhub.overviewtab.ICCollectionHubOverviewTabFormula;
import com.instacart.client.collectionhub.overviewtab.ICCollectionHubOverviewTabFormula_Factory;
import com.instacart.client.collectionhub.rendermodel.ICCollectionHubChildCollectionCtaRenderModelFactory;
import com.instacart.client.collectionhub.rendermodel.ICCollectionHubHeaderRenderModelFactoryImpl_Factory;
import com.instacart.client.collectionhub.rendermodel.ICCollectionHubItemCardLayoutFactory;
import com.instacart.client.collectionhub.rendermodel.ICCollectionHubItemCardLayoutFactory_Factory;
import com.instacart.client.collectionhub.rendermodel.ICCollectionHubPlacementHeaderRenderModelFactory_Factory;
import com.instacart.client.collectionhub.rendermodel.ICCollectionHubRenderModelGenerator;
import com.instacart.client.collectionhub.rendermodel.ICCollectionHubStoreRowFactory;
import com.instacart.client.collectionhub.rendermodel.ICCollectionHubStoreRowFactory_Factory;
import com.instacart.client.collectionhub.rendermodel.ICCollectionHubTabsRenderModelFactory;
import com.instacart.client.collectionhub.rendermodel.ICValuePropBannerRenderModelFactory;
import com.instacart.client.core.ICResourceLocator;
import com.instacart.client.core.apiurl.ICApiUrlService_Factory;
import com.instacart.client.core.legal.ICAlcoholTermFormula_Factory;
import com.instacart.client.deals.ICDealsOptions;
import com.instacart.client.dismissableplacement.ICTrackDismissablePlacementUseCase;
import com.instacart.client.flashsale.ICFlashSaleRowFormula;
import com.instacart.client.graphql.retailers.ICAvailableRetailerServicesRepo;
import com.instacart.client.graphql.retailers.ICRetailerInventorySessionRepo;
import com.instacart.client.graphql.retailers.ICRetailerInventorySessionRepo_Factory;
import com.instacart.client.item.cards.ICItemCardLayoutFormula;
import com.instacart.client.loggedin.ICChangeRetailerFormula;
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula;
import com.instacart.client.main.ICMainRouter_Factory;
import com.instacart.client.main.di.ICMainModule_PickContactUseCaseFactory;
import com.instacart.client.main.effects.ICRefreshBundleActionUseCase_Factory;
import com.instacart.client.mainstore.ICMainTabEventBus_Factory;
import com.instacart.client.page.analytics.ICPageAnalytics;
import com.instacart.client.primitive.ICDynamicDataStore_Factory;
import com.instacart.client.retailers.ui.ICStoreRowFactory;
import com.instacart.client.storefront.promotion.ICPromotionFormula_Factory;

import java.util.Objects;

import javax.inject.Provider;

/**
 * The unchecked warnings come from raw Provider adapters and raw casts being assigned to fields
 * typed with a specific element type, which the compiler cannot verify.
 */
@SuppressWarnings("unchecked")
public final class DaggerICCollectionHubFeatureFactory_Component implements ICCollectionHubFeatureFactory.Component {
  /**
   * Every outside object comes from here, and it is read lazily: adapters and helper methods call
   * its accessors only when asked, never while the constructor runs.
   */
  public final ICCollectionHubFeatureFactory.Dependencies dependencies;

  /**
   * Adapter over dependencies.loggedInFormula(); its only consumer is the top formula, where it is
   * the first argument.
   */
  public Provider<ICLoggedInConfigurationFormula> loggedInFormulaProvider;

  /**
   * One adapter shared by the inventory session repo, the collection hub repo and the
   * available-retailer-services provider, so all three reach the same accessor.
   */
  public Provider<ICApolloApi> apolloProvider;

  /**
   * Built from Apollo alone and consumed only by the repo provider.
   */
  public Provider<ICRetailerInventorySessionRepo> iCRetailerInventorySessionRepoProvider;

  /**
   * Central data source: the layout, data, collection products, overview tab and on-load modal
   * providers are all built on this one provider.
   */
  public Provider<ICCollectionHubRepoImpl> iCCollectionHubRepoImplProvider;

  /**
   * Holds the ICDynamicDataStore_Factory built over the repo provider and goes to the top formula
   * as its second argument.
   */
  public Provider<ICCollectionHubLayoutFormula> iCCollectionHubLayoutFormulaProvider;

  /**
   * Depends only on Apollo; its single consumer is the data formula provider.
   */
  public Provider<ICAvailableRetailerServicesRepo> iCAvailableRetailerServicesRepoProvider;

  /**
   * Combines the repo with available retailer services; passed to the top formula as its third
   * argument.
   */
  public Provider<ICCollectionHubDataFormula> iCCollectionHubDataFormulaProvider;

  public Provider<ICStoreRowFactory> storeRowFactoryProvider;

  /**
   * Consumed twice: by the collection hub analytics provider and by the value prop banner render
   * model provider.
   */
  public Provider<ICPageAnalytics> pageAnalyticsProvider;

  /**
   * A single analytics provider reused by the store row factory, the child collection formula, the
   * child collection CTA factory and the top formula.
   */
  public Provider<ICCollectionHubAnalytics> iCCollectionHubAnalyticsProvider;

  /**
   * Stored through a raw Provider cast; built from the external store row factory plus collection
   * hub analytics.
   */
  public Provider<ICCollectionHubStoreRowFactory> iCCollectionHubStoreRowFactoryProvider;

  public Provider<ICItemCardLayoutFormula> itemCardLayoutFormulaProvider;

  /**
   * Built over the repo only and then fed into the child collection formula, also through a raw
   * cast.
   */
  public Provider<ICCollectionHubCollectionProductsFormula> iCCollectionHubCollectionProductsFormulaProvider;

  public Provider<ICDealsOptions> dealsOptionsProvider;

  /**
   * Takes four providers, in this order: item card layout formula, collection products, deals
   * options and analytics.
   */
  public Provider<ICCollectionHubChildCollectionFormula> iCCollectionHubChildCollectionFormulaProvider;

  /**
   * Wraps the child collection formula; one of the seven inputs to the render model generator.
   */
  public Provider<ICCollectionHubItemCardLayoutFactory> iCCollectionHubItemCardLayoutFactoryProvider;

  public Provider<ICValuePropBannerRenderModelFactory> iCValuePropBannerRenderModelFactoryProvider;

  /**
   * Reused by the tabs render model provider and, separately, as the last argument of the top
   * formula.
   */
  public Provider<ICResourceLocator> resourceLocatorProvider;

  public Provider<ICCollectionHubTabsRenderModelFactory> iCCollectionHubTabsRenderModelFactoryProvider;

  public Provider<ICCollectionHubChildCollectionCtaRenderModelFactory> iCCollectionHubChildCollectionCtaRenderModelFactoryProvider;

  /**
   * Joins seven render-model providers; the top formula consumes it as its fourth argument.
   */
  public Provider<ICCollectionHubRenderModelGenerator> iCCollectionHubRenderModelGeneratorProvider;

  public Provider<ICChangeRetailerFormula> changeRetailerFormulaProvider;

  public Provider<ICCartBadgeFormula> cartBadgeFormulaProvider;

  public Provider<ICFlashSaleRowFormula> flashSaleFormulaProvider;

  public Provider<ICPathMetrics.Factory> pathMetricsFactoryProvider;

  public Provider<ICCartManager> cartManagerProvider;

  /**
   * Built from the repo alone, with no other input.
   */
  public Provider<ICCollectionHubOverviewTabFormula> iCCollectionHubOverviewTabFormulaProvider;

  public Provider<ICCollectionHubOnLoadModalFormula> iCCollectionHubOnLoadModalFormulaProvider;

  public Provider<ICTrackDismissablePlacementUseCase> trackDismissablePlacementUseCaseProvider;

  /**
   * End of the wiring; assigned last because its factory needs fourteen of the providers created
   * before it.
   */
  public Provider<ICCollectionHubFormula> iCCollectionHubFormulaProvider;

  /**
   * Order matters here: each local is declared before any factory that takes it, and the factories
   * receive the locals, not the fields. The fields only mirror those locals. No Dependencies
   * accessor runs during construction, so a null from Dependencies shows up later, at the first
   * get() call.
   */
  public DaggerICCollectionHubFeatureFactory_Component(
      ICCollectionHubFeatureFactory.Dependencies dependencies) {
    this.dependencies = dependencies;
    // Each adapter keeps the Dependencies reference and defers the accessor call to get(); the
    // same pattern repeats for every external input below.
    com_instacart_client_collectionhub_ICCollectionHubFeatureFactory_Dependencies_loggedInFormula loggedInFormula = new com_instacart_client_collectionhub_ICCollectionHubFeatureFactory_Dependencies_loggedInFormula(dependencies);
    this.loggedInFormulaProvider = loggedInFormula;
    com_instacart_client_collectionhub_ICCollectionHubFeatureFactory_Dependencies_apollo apollo = new com_instacart_client_collectionhub_ICCollectionHubFeatureFactory_Dependencies_apollo(dependencies);
    this.apolloProvider = apollo;
    // The session repo needs only Apollo, so it is created before the repo that consumes it.
    ICRetailerInventorySessionRepo_Factory retailerInventorySessionRepo = new ICRetailerInventorySessionRepo_Factory(apollo, 0);
    this.iCRetailerInventorySessionRepoProvider = retailerInventorySessionRepo;
    // The repo gets Apollo twice, directly and via the session repo, and both paths lead back to
    // the same adapter.
    ICCollectionHubRepoImpl_Factory repoImpl = new ICCollectionHubRepoImpl_Factory(retailerInventorySessionRepo, apollo, 0);
    this.iCCollectionHubRepoImplProvider = repoImpl;
    // The repo provider is reused from here on; later lines pass the same local instead of
    // building new repo providers.
    ICDynamicDataStore_Factory layoutFormula = new ICDynamicDataStore_Factory(repoImpl, 1);
    this.iCCollectionHubLayoutFormulaProvider = layoutFormula;
    ICTipChoiceHelper_Factory availableRetailerServicesRepo = new ICTipChoiceHelper_Factory(apollo, 1);
    this.iCAvailableRetailerServicesRepoProvider = availableRetailerServicesRepo;
    // Both inputs must already exist, which is why the available-retailer-services provider is
    // built on the line before.
    ICAlcoholTermFormula_Factory dataFormula = new ICAlcoholTermFormula_Factory(repoImpl, availableRetailerServicesRepo, 2);
    this.iCCollectionHubDataFormulaProvider = dataFormula;
    com_instacart_client_collectionhub_ICCollectionHubFeatureFactory_Dependencies_storeRowFactory storeRowFactory = new com_instacart_client_collectionhub_ICCollectionHubFeatureFactory_Dependencies_storeRowFactory(dependencies);
    this.storeRowFactoryProvider = storeRowFactory;
    com_instacart_client_collectionhub_ICCollectionHubFeatureFactory_Dependencies_pageAnalytics pageAnalytics = new com_instacart_client_collectionhub_ICCollectionHubFeatureFactory_Dependencies_pageAnalytics(dependencies);
    this.pageAnalyticsProvider = pageAnalytics;
    // Wraps page analytics; every later analytics consumer takes this local, so they all share one
    // provider object.
    ICApiUrlService_Factory collectionHubAnalytics = new ICApiUrlService_Factory(pageAnalytics, 2);
    this.iCCollectionHubAnalyticsProvider = collectionHubAnalytics;
    ICCollectionHubStoreRowFactory_Factory collectionHubStoreRowFactory = new ICCollectionHubStoreRowFactory_Factory(storeRowFactory, collectionHubAnalytics, 0);
    // The raw cast lets this factory sit in the typed field. The element type is not checked here
    // and would surface only where the value is used.
    this.iCCollectionHubStoreRowFactoryProvider = (Provider) collectionHubStoreRowFactory;
    com_instacart_client_collectionhub_ICCollectionHubFeatureFactory_Dependencies_itemCardLayoutFormula itemCardLayoutFormula = new com_instacart_client_collectionhub_ICCollectionHubFeatureFactory_Dependencies_itemCardLayoutFormula(dependencies);
    this.itemCardLayoutFormulaProvider = itemCardLayoutFormula;
    // Built on the repo alone; held as a local because the child collection formula on a later
    // line needs it.
    ICMainModule_PickContactUseCaseFactory collectionProductsFormula = new ICMainModule_PickContactUseCaseFactory(repoImpl, 1);
    this.iCCollectionHubCollectionProductsFormulaProvider = (Provider) collectionProductsFormula;
    com_instacart_client_collectionhub_ICCollectionHubFeatureFactory_Dependencies_dealsOptions dealsOptions = new com_instacart_client_collectionhub_ICCollectionHubFeatureFactory_Dependencies_dealsOptions(dependencies);
    this.dealsOptionsProvider = dealsOptions;
    // Argument order: item card layout formula, collection products, deals options, analytics.
    ICMainRouter_Factory childCollectionFormula = new ICMainRouter_Factory(itemCardLayoutFormula, collectionProductsFormula, dealsOptions, collectionHubAnalytics, 1);
    this.iCCollectionHubChildCollectionFormulaProvider = childCollectionFormula;
    // Must follow the child collection formula, its only input.
    ICCollectionHubItemCardLayoutFactory_Factory itemCardLayoutFactory = new ICCollectionHubItemCardLayoutFactory_Factory(childCollectionFormula);
    this.iCCollectionHubItemCardLayoutFactoryProvider = itemCardLayoutFactory;
    // Reuses the page analytics adapter rather than the collection hub analytics provider.
    ICMainTabEventBus_Factory valuePropBannerRenderModelFactory = new ICMainTabEventBus_Factory(pageAnalytics, 1);
    this.iCValuePropBannerRenderModelFactoryProvider = (Provider) valuePropBannerRenderModelFactory;
    com_instacart_client_collectionhub_ICCollectionHubFeatureFactory_Dependencies_resourceLocator resourceLocator = new com_instacart_client_collectionhub_ICCollectionHubFeatureFactory_Dependencies_resourceLocator(dependencies);
    this.resourceLocatorProvider = resourceLocator;
    // Only the resource locator feeds this provider.
    ICPromotionFormula_Factory tabsRenderModelFactory = new ICPromotionFormula_Factory(resourceLocator, 1);
    this.iCCollectionHubTabsRenderModelFactoryProvider = tabsRenderModelFactory;
    // Built from collection hub analytics, the same provider object passed to the store row
    // factory.
    ICCalloutService_Factory childCollectionCtaRenderModelFactory = new ICCalloutService_Factory(collectionHubAnalytics, 3);
    this.iCCollectionHubChildCollectionCtaRenderModelFactoryProvider = childCollectionCtaRenderModelFactory;
    // These two factories come from shared InstanceHolder singletons rather than new objects, and
    // neither is stored in a field, so only the render model generator receives them.
    ICCollectionHubHeaderRenderModelFactoryImpl_Factory headerRenderModelFactory = ICCollectionHubHeaderRenderModelFactoryImpl_Factory.InstanceHolder.INSTANCE;
    ICCollectionHubPlacementHeaderRenderModelFactory_Factory placementHeaderRenderModelFactory = ICCollectionHubPlacementHeaderRenderModelFactory_Factory.InstanceHolder.INSTANCE;
    // Seven providers in a fixed order that must match the factory's constructor: store rows,
    // header, item card layout, value prop banner, tabs, child collection CTA, placement header.
    ICOrderV2RepoImpl_Factory renderModelGenerator = new ICOrderV2RepoImpl_Factory(collectionHubStoreRowFactory, headerRenderModelFactory, itemCardLayoutFactory, valuePropBannerRenderModelFactory, tabsRenderModelFactory, childCollectionCtaRenderModelFactory, placementHeaderRenderModelFactory, 2);
    this.iCCollectionHubRenderModelGeneratorProvider = renderModelGenerator;
    com_instacart_client_collectionhub_ICCollectionHubFeatureFactory_Dependencies_changeRetailerFormula changeRetailerFormula = new com_instacart_client_collectionhub_ICCollectionHubFeatureFactory_Dependencies_changeRetailerFormula(dependencies);
    this.changeRetailerFormulaProvider = changeRetailerFormula;
    com_instacart_client_collectionhub_ICCollectionHubFeatureFactory_Dependencies_cartBadgeFormula cartBadgeFormula = new com_instacart_client_collectionhub_ICCollectionHubFeatureFactory_Dependencies_cartBadgeFormula(dependencies);
    this.cartBadgeFormulaProvider = cartBadgeFormula;
    com_instacart_client_collectionhub_ICCollectionHubFeatureFactory_Dependencies_flashSaleFormula flashSaleFormula = new com_instacart_client_collectionhub_ICCollectionHubFeatureFactory_Dependencies_flashSaleFormula(dependencies);
    this.flashSaleFormulaProvider = flashSaleFormula;
    com_instacart_client_collectionhub_ICCollectionHubFeatureFactory_Dependencies_pathMetricsFactory pathMetricsFactory = new com_instacart_client_collectionhub_ICCollectionHubFeatureFactory_Dependencies_pathMetricsFactory(dependencies);
    this.pathMetricsFactoryProvider = pathMetricsFactory;
    com_instacart_client_collectionhub_ICCollectionHubFeatureFactory_Dependencies_cartManager cartManager = new com_instacart_client_collectionhub_ICCollectionHubFeatureFactory_Dependencies_cartManager(dependencies);
    this.cartManagerProvider = cartManager;
    // Takes only the repo provider, with no trailing number unlike most factories above.
    ICCollectionHubOverviewTabFormula_Factory overviewTabFormula = new ICCollectionHubOverviewTabFormula_Factory(repoImpl);
    this.iCCollectionHubOverviewTabFormulaProvider = overviewTabFormula;
    // Also built solely on the repo provider.
    ICRefreshBundleActionUseCase_Factory onLoadModalFormula = new ICRefreshBundleActionUseCase_Factory(repoImpl, 1);
    this.iCCollectionHubOnLoadModalFormulaProvider = onLoadModalFormula;
    com_instacart_client_collectionhub_ICCollectionHubFeatureFactory_Dependencies_trackDismissablePlacementUseCase trackDismissablePlacementUseCase = new com_instacart_client_collectionhub_ICCollectionHubFeatureFactory_Dependencies_trackDismissablePlacementUseCase(dependencies);
    this.trackDismissablePlacementUseCaseProvider = trackDismissablePlacementUseCase;
    // Fourteen providers whose order must line up with the factory's constructor; swapping two of
    // the same type would compile but wire the wrong object.
    this.iCCollectionHubFormulaProvider = new ICCollectionHubFormula_Factory(loggedInFormula, layoutFormula, dataFormula, renderModelGenerator, changeRetailerFormula, cartBadgeFormula, flashSaleFormula, collectionHubAnalytics, pathMetricsFactory, cartManager, overviewTabFormula, onLoadModalFormula, trackDismissablePlacementUseCase, resourceLocator);
  }

  /**
   * Builds a new analytics object on every call, separate from anything the provider field yields.
   * It throws NullPointerException with the given message if pageAnalytics() returns null.
   */
  public final ICCollectionHubAnalytics iCCollectionHubAnalytics() {
    return new ICCollectionHubAnalytics(Objects.requireNonNull(dependencies.pageAnalytics(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Each call makes a fresh repo and a fresh session repo. apollo() is called twice and each
   * result is null-checked on its own, so either call can be the one that throws.
   */
  public final ICCollectionHubRepoImpl iCCollectionHubRepoImpl() {
    return new ICCollectionHubRepoImpl(new ICRetailerInventorySessionRepo(Objects.requireNonNull(dependencies.apollo(), "Cannot return null from a non-@Nullable component method")), Objects.requireNonNull(dependencies.apollo(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Adapter for loggedInFormula(): implements the raw Provider type and calls the accessor anew on
   * each get(), with no caching.
   */
  public static final class com_instacart_client_collectionhub_ICCollectionHubFeatureFactory_Dependencies_loggedInFormula implements Provider {
    public final ICCollectionHubFeatureFactory.Dependencies dependencies;

    public com_instacart_client_collectionhub_ICCollectionHubFeatureFactory_Dependencies_loggedInFormula(ICCollectionHubFeatureFactory.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Object get() {
      // A null from the accessor becomes a NullPointerException carrying this message instead of
      // flowing into a consumer.
      return Objects.requireNonNull(dependencies.loggedInFormula(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter shape for apollo(); the single instance is shared by three factories.
   */
  public static final class com_instacart_client_collectionhub_ICCollectionHubFeatureFactory_Dependencies_apollo implements Provider {
    public final ICCollectionHubFeatureFactory.Dependencies dependencies;

    public com_instacart_client_collectionhub_ICCollectionHubFeatureFactory_Dependencies_apollo(ICCollectionHubFeatureFactory.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Object get() {
      // Calls apollo() on every get(), so the value each factory receives depends entirely on what
      // Dependencies returns at that moment.
      return Objects.requireNonNull(dependencies.apollo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for storeRowFactory(), read only through the collection hub store row factory.
   */
  public static final class com_instacart_client_collectionhub_ICCollectionHubFeatureFactory_Dependencies_storeRowFactory implements Provider {
    public final ICCollectionHubFeatureFactory.Dependencies dependencies;

    public com_instacart_client_collectionhub_ICCollectionHubFeatureFactory_Dependencies_storeRowFactory(ICCollectionHubFeatureFactory.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Object get() {
      return Objects.requireNonNull(dependencies.storeRowFactory(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for pageAnalytics(); this provider path and the iCCollectionHubAnalytics() method both
   * reach the same accessor.
   */
  public static final class com_instacart_client_collectionhub_ICCollectionHubFeatureFactory_Dependencies_pageAnalytics implements Provider {
    public final ICCollectionHubFeatureFactory.Dependencies dependencies;

    public com_instacart_client_collectionhub_ICCollectionHubFeatureFactory_Dependencies_pageAnalytics(ICCollectionHubFeatureFactory.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Object get() {
      return Objects.requireNonNull(dependencies.pageAnalytics(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for itemCardLayoutFormula(); its sole consumer is the child collection formula.
   */
  public static final class com_instacart_client_collectionhub_ICCollectionHubFeatureFactory_Dependencies_itemCardLayoutFormula implements Provider {
    public final ICCollectionHubFeatureFactory.Dependencies dependencies;

    public com_instacart_client_collectionhub_ICCollectionHubFeatureFactory_Dependencies_itemCardLayoutFormula(ICCollectionHubFeatureFactory.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Object get() {
      return Objects.requireNonNull(dependencies.itemCardLayoutFormula(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for dealsOptions(), also consumed only by the child collection formula.
   */
  public static final class com_instacart_client_collectionhub_ICCollectionHubFeatureFactory_Dependencies_dealsOptions implements Provider {
    public final ICCollectionHubFeatureFactory.Dependencies dependencies;

    public com_instacart_client_collectionhub_ICCollectionHubFeatureFactory_Dependencies_dealsOptions(ICCollectionHubFeatureFactory.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Object get() {
      return Objects.requireNonNull(dependencies.dealsOptions(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for resourceLocator(); feeds both the tabs render model and the top formula.
   */
  public static final class com_instacart_client_collectionhub_ICCollectionHubFeatureFactory_Dependencies_resourceLocator implements Provider {
    public final ICCollectionHubFeatureFactory.Dependencies dependencies;

    public com_instacart_client_collectionhub_ICCollectionHubFeatureFactory_Dependencies_resourceLocator(ICCollectionHubFeatureFactory.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Object get() {
      return Objects.requireNonNull(dependencies.resourceLocator(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for changeRetailerFormula(), passed straight to the top formula.
   */
  public static final class com_instacart_client_collectionhub_ICCollectionHubFeatureFactory_Dependencies_changeRetailerFormula implements Provider {
    public final ICCollectionHubFeatureFactory.Dependencies dependencies;

    public com_instacart_client_collectionhub_ICCollectionHubFeatureFactory_Dependencies_changeRetailerFormula(ICCollectionHubFeatureFactory.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Object get() {
      return Objects.requireNonNull(dependencies.changeRetailerFormula(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for cartBadgeFormula(), passed straight to the top formula.
   */
  public static final class com_instacart_client_collectionhub_ICCollectionHubFeatureFactory_Dependencies_cartBadgeFormula implements Provider {
    public final ICCollectionHubFeatureFactory.Dependencies dependencies;

    public com_instacart_client_collectionhub_ICCollectionHubFeatureFactory_Dependencies_cartBadgeFormula(ICCollectionHubFeatureFactory.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Object get() {
      return Objects.requireNonNull(dependencies.cartBadgeFormula(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for flashSaleFormula(); it reads flashSaleFormula(), not the delegate factory exposed
   * near the end of the class.
   */
  public static final class com_instacart_client_collectionhub_ICCollectionHubFeatureFactory_Dependencies_flashSaleFormula implements Provider {
    public final ICCollectionHubFeatureFactory.Dependencies dependencies;

    public com_instacart_client_collectionhub_ICCollectionHubFeatureFactory_Dependencies_flashSaleFormula(ICCollectionHubFeatureFactory.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Object get() {
      return Objects.requireNonNull(dependencies.flashSaleFormula(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for pathMetricsFactory(); the element type is ICPathMetrics.Factory.
   */
  public static final class com_instacart_client_collectionhub_ICCollectionHubFeatureFactory_Dependencies_pathMetricsFactory implements Provider {
    public final ICCollectionHubFeatureFactory.Dependencies dependencies;

    public com_instacart_client_collectionhub_ICCollectionHubFeatureFactory_Dependencies_pathMetricsFactory(ICCollectionHubFeatureFactory.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Object get() {
      return Objects.requireNonNull(dependencies.pathMetricsFactory(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for cartManager(), used by the top formula only.
   */
  public static final class com_instacart_client_collectionhub_ICCollectionHubFeatureFactory_Dependencies_cartManager implements Provider {
    public final ICCollectionHubFeatureFactory.Dependencies dependencies;

    public com_instacart_client_collectionhub_ICCollectionHubFeatureFactory_Dependencies_cartManager(ICCollectionHubFeatureFactory.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Object get() {
      return Objects.requireNonNull(dependencies.cartManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for trackDismissablePlacementUseCase(), the thirteenth argument of the top formula.
   */
  public static final class com_instacart_client_collectionhub_ICCollectionHubFeatureFactory_Dependencies_trackDismissablePlacementUseCase implements Provider {
    public final ICCollectionHubFeatureFactory.Dependencies dependencies;

    public com_instacart_client_collectionhub_ICCollectionHubFeatureFactory_Dependencies_trackDismissablePlacementUseCase(ICCollectionHubFeatureFactory.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Object get() {
      return Objects.requireNonNull(dependencies.trackDismissablePlacementUseCase(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * These overrides return Dependencies values as they are, without the non-null check the
   * adapters apply, so a null here reaches the caller unchanged.
   */
  @Override
  public android.content.Context context() {
    return dependencies.context();
  }

  @Override
  public com.instacart.client.ui.itemcards.ICItemCardCarouselDelegateFactory itemCardCarouselDelegateFactory() {
    return dependencies.itemCardCarouselDelegateFactory();
  }

  @Override
  public com.instacart.client.ui.itemcards.ICItemCardGridDelegateFactory itemCardGridDelegateFactory() {
    return dependencies.itemCardGridDelegateFactory();
  }

  /**
   * The method name is used exactly as Dependencies declares it, since the override must match
   * that spelling.
   */
  @Override
  public com.instacart.client.flashsale.ICFlashSaleSectionRowDelegateFactory flashSaleRowDelegateFactorry() {
    return dependencies.flashSaleRowDelegateFactorry();
  }

  @Override
  public com.instacart.client.ui.valuepropbanner.ICValuePropBannerDelegateFactory valuePropBannerDelegateFactory() {
    return dependencies.valuePropBannerDelegateFactory();
  }

  /**
   * Same pass-through as the other overrides: no provider, no check, one accessor call per
   * request.
   */
  @Override
  public com.instacart.client.analytics.engagement.ICTrackableRowDelegateFactory trackableRowDelegateFactory() {
    return dependencies.trackableRowDelegateFactory();
  }
}

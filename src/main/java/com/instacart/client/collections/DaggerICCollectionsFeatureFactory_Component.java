/*
 * Builds the collections feature's object graph from one Dependencies object supplied by its
 * caller. The constructor wraps each needed Dependencies method in a small Provider adapter. It
 * then chains those adapters into factory providers, so one provider object, such as the
 * collections repo, is handed to every factory that needs it, ending in the departments-and-aisles
 * formula provider. The four component methods skip the providers and build new objects straight
 * from Dependencies on every call. No Dependencies method runs during construction, so a null from
 * one surfaces only when a get() or component method is invoked, as a NullPointerException.
 */
package com.instacart.client.collections;

import com.instacart.client.analytics.path.ICPathMetrics;
import com.instacart.client.apollo.ICApolloApi;
import com.instacart.client.cart.ICCartBadgeFormula;
import com.instacart.client.cart.drawer.ICCartAnalytics_Factory;
import com.instacart.client.charity.ICCharityFormulaFactory_Factory;
import com.instacart.client.collections.featureditems.ICFeaturedItemsListFormula;
import com.instacart.client.collections.featureditems.ICFeaturedItemsListRenderModelGenerator_Factory;
import com.instacart.client.collections.youritems.ICYourItemsFormula;
import com.instacart.client.collections.youritems.ICYourItemsFormula_Factory;
import com.instacart.client.collections.youritems.ICYourItemsRenderModelGenerator_Factory;
import com.instacart.client.core.ICResourceLocator;
import com.instacart.client.core.logging.ICSentryTree_Factory;
import com.instacart.client.flashsale.ICFlashSaleRowFormula;
import com.instacart.client.hero.banner.ICHeroBannerRenderModelGenerator;
import com.instacart.client.item.cards.ICItemCardLayoutFormula;
import com.instacart.client.layouts.ICLayoutAnalytics;
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula;
import com.instacart.client.main.dialog.ICBackendPopupIntegration_Factory;
import com.instacart.client.sortfilter.ICSortFilterEventBus;
import com.instacart.client.toast.ICToastFirebase_Factory;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Implements the component interface against a single Dependencies instance, kept for the
 * component's whole lifetime.
 */
public final class DaggerICCollectionsFeatureFactory_Component implements ICCollectionsFeatureFactory.Component {
  /**
   * Both the adapters and the component methods read from this object, and they call its methods
   * again on every request rather than once.
   */
  public final ICCollectionsFeatureFactory.Dependencies dependencies;

  /**
   * Each provider field is filled once in the constructor. The factories built there receive the
   * local variable, not the field, so reassigning a public field later does not change what an
   * existing factory uses.
   */
  public javax.inject.Provider<com.instacart.client.flashsale.ICFlashSaleRowFormula> flashSaleFormulaProvider;

  public javax.inject.Provider<com.instacart.client.item.cards.ICItemCardLayoutFormula> itemCardFormulaProvider;

  public javax.inject.Provider<com.instacart.client.sortfilter.ICSortFilterEventBus> sortFilterEventBusProvider;

  public javax.inject.Provider<com.instacart.client.collections.ICItemCardGenerator> itemCardGeneratorProvider;

  public javax.inject.Provider<com.instacart.client.layouts.ICLayoutAnalytics> layoutAnalyticsProvider;

  public javax.inject.Provider<com.instacart.client.hero.banner.ICHeroBannerRenderModelGenerator> heroBannerRenderModelGeneratorProvider;

  public javax.inject.Provider<com.instacart.client.cart.ICCartBadgeFormula> cartBadgeFormulaChildProvider;

  public javax.inject.Provider<com.instacart.client.loggedin.ICLoggedInConfigurationFormula> loggedInConfigurationFormulaProvider;

  public javax.inject.Provider<com.instacart.client.collections.ICHeaderSection> iCHeaderSectionProvider;

  public javax.inject.Provider<com.instacart.client.apollo.ICApolloApi> apolloApiProvider;

  public javax.inject.Provider<com.instacart.client.collections.ICCollectionsRepo> iCCollectionsRepoProvider;

  public javax.inject.Provider<com.instacart.client.analytics.path.ICPathMetrics.Factory> pathMetricsFactoryProvider;

  public javax.inject.Provider<com.instacart.client.collections.featureditems.ICFeaturedItemsListFormula> iCFeaturedItemsListFormulaProvider;

  public javax.inject.Provider<com.instacart.client.core.ICResourceLocator> resourceLocatorProvider;

  public javax.inject.Provider<com.instacart.client.collections.ICFilterSection> iCFilterSectionProvider;

  public javax.inject.Provider<com.instacart.client.collections.ICCollectionItemsFormula> iCCollectionItemsFormulaProvider;

  public javax.inject.Provider<com.instacart.client.collections.ICSalesItemsListFormula> iCSalesItemsListFormulaProvider;

  public javax.inject.Provider<com.instacart.client.collections.youritems.ICYourItemsFormula> iCYourItemsFormulaProvider;

  public javax.inject.Provider<com.instacart.client.collections.ICTabNavigationSection> iCTabNavigationSectionProvider;

  public javax.inject.Provider<com.instacart.client.collections.ICCollectionsDepartmentsAndAislesFormula> iCCollectionsDepartmentsAndAislesFormulaProvider;

  /**
   * Order matters here: every provider is created before any factory that takes it, because each
   * factory captures the provider object it is given at construction.
   */
  public DaggerICCollectionsFeatureFactory_Component(ICCollectionsFeatureFactory.Dependencies dependencies) {
    this.dependencies = dependencies;
    // The adapter only stores dependencies; Dependencies.loggedInConfigurationFormula() is not
    // called until get() runs.
    com_instacart_client_collections_ICCollectionsFeatureFactory_Dependencies_loggedInConfigurationFormula loggedInConfigurationFormula = new com_instacart_client_collections_ICCollectionsFeatureFactory_Dependencies_loggedInConfigurationFormula(dependencies);
    this.loggedInConfigurationFormulaProvider = loggedInConfigurationFormula;
    com_instacart_client_collections_ICCollectionsFeatureFactory_Dependencies_cartBadgeFormulaChild cartBadgeFormulaChild = new com_instacart_client_collections_ICCollectionsFeatureFactory_Dependencies_cartBadgeFormulaChild(dependencies);
    this.cartBadgeFormulaChildProvider = cartBadgeFormulaChild;
    // Merged factories pick the binding they create by the trailing id.
    ICCartAnalytics_Factory headerSectionFactory = new ICCartAnalytics_Factory(cartBadgeFormulaChild, 3);
    // The header-section provider takes only the cart-badge adapter, matching iCHeaderSection(),
    // which builds from cartBadgeFormulaChild alone.
    this.iCHeaderSectionProvider = headerSectionFactory;
    com_instacart_client_collections_ICCollectionsFeatureFactory_Dependencies_heroBannerRenderModelGenerator heroBannerRenderModelGenerator = new com_instacart_client_collections_ICCollectionsFeatureFactory_Dependencies_heroBannerRenderModelGenerator(dependencies);
    this.heroBannerRenderModelGeneratorProvider = heroBannerRenderModelGenerator;
    com_instacart_client_collections_ICCollectionsFeatureFactory_Dependencies_layoutAnalytics layoutAnalytics = new com_instacart_client_collections_ICCollectionsFeatureFactory_Dependencies_layoutAnalytics(dependencies);
    this.layoutAnalyticsProvider = layoutAnalytics;
    // Tab navigation takes only layout analytics. The same layoutAnalytics adapter also feeds the
    // collection-items and departments-and-aisles factories, so all three read through one
    // adapter.
    ICTabNavigationSection_Factory tabNavigationSectionFactory = new ICTabNavigationSection_Factory(layoutAnalytics, 0);
    this.iCTabNavigationSectionProvider = tabNavigationSectionFactory;
    com_instacart_client_collections_ICCollectionsFeatureFactory_Dependencies_apolloApi apolloApi = new com_instacart_client_collections_ICCollectionsFeatureFactory_Dependencies_apolloApi(dependencies);
    this.apolloApiProvider = apolloApi;
    // This one repo provider is passed to six factories: featured items, filter section,
    // collection items, sales items, your items and departments-and-aisles. Nothing here caches
    // its result, so whether they share a repo object depends on this factory's get().
    ICToastFirebase_Factory collectionsRepoFactory = new ICToastFirebase_Factory(apolloApi, 2);
    this.iCCollectionsRepoProvider = collectionsRepoFactory;
    com_instacart_client_collections_ICCollectionsFeatureFactory_Dependencies_pathMetricsFactory pathMetricsFactory = new com_instacart_client_collections_ICCollectionsFeatureFactory_Dependencies_pathMetricsFactory(dependencies);
    this.pathMetricsFactoryProvider = pathMetricsFactory;
    com_instacart_client_collections_ICCollectionsFeatureFactory_Dependencies_itemCardFormula itemCardFormula = new com_instacart_client_collections_ICCollectionsFeatureFactory_Dependencies_itemCardFormula(dependencies);
    this.itemCardFormulaProvider = itemCardFormula;
    // The featured-items and your-items render model generators come from InstanceHolder
    // singletons, so no Dependencies method is involved in them.
    ICFeaturedItemsListRenderModelGenerator_Factory featuredItemsListRenderModelGeneratorFactory = ICFeaturedItemsListRenderModelGenerator_Factory.InstanceHolder.INSTANCE;
    // Held as a raw Provider, so its element type is not checked where it is passed into the
    // departments-and-aisles factory; a wrong slot would fail only when that factory's get() runs.
    Provider featuredItemsListFormulaFactory = new ICBackendPopupIntegration_Factory(collectionsRepoFactory, featuredItemsListRenderModelGeneratorFactory, itemCardFormula, 2);
    this.iCFeaturedItemsListFormulaProvider = featuredItemsListFormulaFactory;
    com_instacart_client_collections_ICCollectionsFeatureFactory_Dependencies_resourceLocator resourceLocator = new com_instacart_client_collections_ICCollectionsFeatureFactory_Dependencies_resourceLocator(dependencies);
    this.resourceLocatorProvider = resourceLocator;
    // Inputs are resource locator, repo and logged-in configuration, in the same order
    // iCFilterSection() passes them to the ICFilterSection constructor.
    ICSentryTree_Factory filterSectionFactory = new ICSentryTree_Factory(resourceLocator, collectionsRepoFactory, loggedInConfigurationFormula, 3);
    this.iCFilterSectionProvider = filterSectionFactory;
    com_instacart_client_collections_ICCollectionsFeatureFactory_Dependencies_sortFilterEventBus sortFilterEventBus = new com_instacart_client_collections_ICCollectionsFeatureFactory_Dependencies_sortFilterEventBus(dependencies);
    this.sortFilterEventBusProvider = sortFilterEventBus;
    com_instacart_client_collections_ICCollectionsFeatureFactory_Dependencies_itemCardGenerator itemCardGenerator = new com_instacart_client_collections_ICCollectionsFeatureFactory_Dependencies_itemCardGenerator(dependencies);
    this.itemCardGeneratorProvider = itemCardGenerator;
    // Inputs follow the order iCCollectionItemsFormula() uses: logged-in configuration, repo,
    // filter section, sort-filter bus, item card generator and layout analytics. The filter
    // section factory given here wraps the same repo provider.
    ICCharityFormulaFactory_Factory collectionItemsFormulaFactory = new ICCharityFormulaFactory_Factory(loggedInConfigurationFormula, collectionsRepoFactory, filterSectionFactory, sortFilterEventBus, itemCardGenerator, layoutAnalytics, 3);
    this.iCCollectionItemsFormulaProvider = collectionItemsFormulaFactory;
    // Sales items are built on collection items, so this must follow collectionItemsFormulaFactory
    // and precede the departments-and-aisles factory that takes both.
    ICSalesItemsListFormula_Factory salesItemsListFormulaFactory = new ICSalesItemsListFormula_Factory(collectionsRepoFactory, collectionItemsFormulaFactory, 0);
    this.iCSalesItemsListFormulaProvider = salesItemsListFormulaFactory;
    ICYourItemsRenderModelGenerator_Factory yourItemsRenderModelGeneratorFactory = ICYourItemsRenderModelGenerator_Factory.InstanceHolder.INSTANCE;
    // Uses the same three kinds of input as the featured-items provider: the shared repo, a
    // singleton render model generator and the item card formula adapter.
    ICYourItemsFormula_Factory yourItemsFormulaFactory = new ICYourItemsFormula_Factory(collectionsRepoFactory, yourItemsRenderModelGeneratorFactory, itemCardFormula, 0);
    this.iCYourItemsFormulaProvider = yourItemsFormulaFactory;
    // In this constructor, the flash-sale adapter is consumed only by the departments-and-aisles
    // factory.
    com_instacart_client_collections_ICCollectionsFeatureFactory_Dependencies_flashSaleFormula flashSaleFormula = new com_instacart_client_collections_ICCollectionsFeatureFactory_Dependencies_flashSaleFormula(dependencies);
    this.flashSaleFormulaProvider = flashSaleFormula;
    // All thirteen providers are passed by position and must follow the parameter order of
    // ICCollectionsDepartmentsAndAislesFormula_Factory. Most locals are raw Provider types, so a
    // swapped pair still compiles, and the mistake shows up as a ClassCastException only when that
    // factory's get() runs.
    this.iCCollectionsDepartmentsAndAislesFormulaProvider = new ICCollectionsDepartmentsAndAislesFormula_Factory(loggedInConfigurationFormula, headerSectionFactory, heroBannerRenderModelGenerator, tabNavigationSectionFactory, collectionsRepoFactory, pathMetricsFactory, layoutAnalytics, featuredItemsListFormulaFactory, salesItemsListFormulaFactory, yourItemsFormulaFactory, resourceLocator, flashSaleFormula, collectionItemsFormulaFactory);
  }

  /**
   * Builds a new formula on every call straight from Dependencies, bypassing the provider fields.
   * iCCollectionsRepo() is called here and again inside iCFilterSection(), so the formula and its
   * filter section hold two distinct repo objects, each built from its own apolloApi() call.
   */
  public final ICCollectionItemsFormula iCCollectionItemsFormula() {
    // Arguments are fetched and null-checked in constructor order. If, for example,
    // sortFilterEventBus() returns null, the repo and filter section have already been built when
    // the NullPointerException is thrown.
    ICLoggedInConfigurationFormula loggedInConfigurationFormula = Objects.requireNonNull(dependencies.loggedInConfigurationFormula(), "Cannot return null from a non-@Nullable component method");
    ICCollectionsRepo collectionsRepo = iCCollectionsRepo();
    ICFilterSection filterSection = iCFilterSection();
    ICSortFilterEventBus sortFilterEventBus = Objects.requireNonNull(dependencies.sortFilterEventBus(), "Cannot return null from a non-@Nullable component method");
    ICItemCardGenerator itemCardGenerator = Objects.requireNonNull(dependencies.itemCardGenerator(), "Cannot return null from a non-@Nullable component method");
    ICLayoutAnalytics layoutAnalytics = Objects.requireNonNull(dependencies.layoutAnalytics(), "Cannot return null from a non-@Nullable component method");
    return new ICCollectionItemsFormula(loggedInConfigurationFormula, collectionsRepo, filterSection, sortFilterEventBus, itemCardGenerator, layoutAnalytics);
  }

  /**
   * Returns a new repo on each call; a caller that needs one shared repo has to keep the returned
   * object itself.
   */
  public final com.instacart.client.collections.ICCollectionsRepo iCCollectionsRepo() {
    ICApolloApi apolloApi = Objects.requireNonNull(dependencies.apolloApi(), "Cannot return null from a non-@Nullable component method");
    return new ICCollectionsRepo(apolloApi);
  }

  /**
   * Calls iCCollectionsRepo() itself, so every filter section gets its own repo rather than one
   * shared with its caller.
   */
  public final com.instacart.client.collections.ICFilterSection iCFilterSection() {
    ICResourceLocator resourceLocator = Objects.requireNonNull(dependencies.resourceLocator(), "Cannot return null from a non-@Nullable component method");
    ICCollectionsRepo collectionsRepo = iCCollectionsRepo();
    ICLoggedInConfigurationFormula loggedInConfigurationFormula = Objects.requireNonNull(dependencies.loggedInConfigurationFormula(), "Cannot return null from a non-@Nullable component method");
    return new ICFilterSection(resourceLocator, collectionsRepo, loggedInConfigurationFormula);
  }

  /**
   * Needs only the cart-badge formula; throws NullPointerException with the message below if
   * cartBadgeFormulaChild() returns null.
   */
  public final com.instacart.client.collections.ICHeaderSection iCHeaderSection() {
    ICCartBadgeFormula cartBadgeFormula = Objects.requireNonNull(dependencies.cartBadgeFormulaChild(), "Cannot return null from a non-@Nullable component method");
    return new ICHeaderSection(cartBadgeFormula);
  }

  /**
   * Adapts Dependencies.flashSaleFormula() to Provider: each get() calls through again without
   * caching and rejects null with a NullPointerException. The adapters below follow the same
   * pattern, each for its own Dependencies method.
   */
  public static final class com_instacart_client_collections_ICCollectionsFeatureFactory_Dependencies_flashSaleFormula implements Provider {
    public final com.instacart.client.collections.ICCollectionsFeatureFactory.Dependencies dependencies;

    public com_instacart_client_collections_ICCollectionsFeatureFactory_Dependencies_flashSaleFormula(ICCollectionsFeatureFactory.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Object get() {
      ICFlashSaleRowFormula flashSaleFormula = dependencies.flashSaleFormula();
      // Returns Object because the class implements raw Provider; the typed fields and factory
      // parameters that receive this adapter get the declared type only through an unchecked
      // conversion.
      return Objects.requireNonNull(flashSaleFormula, "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * In the constructor, the featured-items and your-items providers both take this adapter.
   */
  public static final class com_instacart_client_collections_ICCollectionsFeatureFactory_Dependencies_itemCardFormula implements Provider {
    public final com.instacart.client.collections.ICCollectionsFeatureFactory.Dependencies dependencies;

    public com_instacart_client_collections_ICCollectionsFeatureFactory_Dependencies_itemCardFormula(ICCollectionsFeatureFactory.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Object get() {
      ICItemCardLayoutFormula itemCardFormula = dependencies.itemCardFormula();
      return Objects.requireNonNull(itemCardFormula, "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * In the constructor, only the collection-items provider consumes this adapter.
   */
  public static final class com_instacart_client_collections_ICCollectionsFeatureFactory_Dependencies_sortFilterEventBus implements Provider {
    public final com.instacart.client.collections.ICCollectionsFeatureFactory.Dependencies dependencies;

    public com_instacart_client_collections_ICCollectionsFeatureFactory_Dependencies_sortFilterEventBus(ICCollectionsFeatureFactory.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Object get() {
      ICSortFilterEventBus sortFilterEventBus = dependencies.sortFilterEventBus();
      return Objects.requireNonNull(sortFilterEventBus, "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read by the collection-items provider, while iCCollectionItemsFormula() calls the same
   * Dependencies method directly.
   */
  public static final class com_instacart_client_collections_ICCollectionsFeatureFactory_Dependencies_itemCardGenerator implements Provider {
    public final com.instacart.client.collections.ICCollectionsFeatureFactory.Dependencies dependencies;

    public com_instacart_client_collections_ICCollectionsFeatureFactory_Dependencies_itemCardGenerator(ICCollectionsFeatureFactory.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Object get() {
      ICItemCardGenerator itemCardGenerator = dependencies.itemCardGenerator();
      return Objects.requireNonNull(itemCardGenerator, "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Shared by three factories: tab navigation, collection items and departments-and-aisles.
   */
  public static final class com_instacart_client_collections_ICCollectionsFeatureFactory_Dependencies_layoutAnalytics implements Provider {
    public final com.instacart.client.collections.ICCollectionsFeatureFactory.Dependencies dependencies;

    public com_instacart_client_collections_ICCollectionsFeatureFactory_Dependencies_layoutAnalytics(ICCollectionsFeatureFactory.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Object get() {
      ICLayoutAnalytics layoutAnalytics = dependencies.layoutAnalytics();
      return Objects.requireNonNull(layoutAnalytics, "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds the filter-section and departments-and-aisles factories.
   */
  public static final class com_instacart_client_collections_ICCollectionsFeatureFactory_Dependencies_resourceLocator implements Provider {
    public final com.instacart.client.collections.ICCollectionsFeatureFactory.Dependencies dependencies;

    public com_instacart_client_collections_ICCollectionsFeatureFactory_Dependencies_resourceLocator(ICCollectionsFeatureFactory.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Object get() {
      ICResourceLocator resourceLocator = dependencies.resourceLocator();
      return Objects.requireNonNull(resourceLocator, "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Passed straight into the departments-and-aisles factory with no intermediate factory.
   */
  public static final class com_instacart_client_collections_ICCollectionsFeatureFactory_Dependencies_heroBannerRenderModelGenerator implements Provider {
    public final com.instacart.client.collections.ICCollectionsFeatureFactory.Dependencies dependencies;

    public com_instacart_client_collections_ICCollectionsFeatureFactory_Dependencies_heroBannerRenderModelGenerator(ICCollectionsFeatureFactory.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Object get() {
      ICHeroBannerRenderModelGenerator heroBannerRenderModelGenerator = dependencies.heroBannerRenderModelGenerator();
      return Objects.requireNonNull(heroBannerRenderModelGenerator, "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The only input of the header-section provider.
   */
  public static final class com_instacart_client_collections_ICCollectionsFeatureFactory_Dependencies_cartBadgeFormulaChild implements Provider {
    public final com.instacart.client.collections.ICCollectionsFeatureFactory.Dependencies dependencies;

    public com_instacart_client_collections_ICCollectionsFeatureFactory_Dependencies_cartBadgeFormulaChild(ICCollectionsFeatureFactory.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Object get() {
      ICCartBadgeFormula cartBadgeFormula = dependencies.cartBadgeFormulaChild();
      return Objects.requireNonNull(cartBadgeFormula, "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The only input of the repo provider, so every repo that provider builds reads the API through
   * this adapter.
   */
  public static final class com_instacart_client_collections_ICCollectionsFeatureFactory_Dependencies_apolloApi implements Provider {
    public final com.instacart.client.collections.ICCollectionsFeatureFactory.Dependencies dependencies;

    public com_instacart_client_collections_ICCollectionsFeatureFactory_Dependencies_apolloApi(ICCollectionsFeatureFactory.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Object get() {
      ICApolloApi apolloApi = dependencies.apolloApi();
      return Objects.requireNonNull(apolloApi, "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies a metrics factory object, not metrics themselves; the departments-and-aisles formula
   * receives it as is.
   */
  public static final class com_instacart_client_collections_ICCollectionsFeatureFactory_Dependencies_pathMetricsFactory implements Provider {
    public final com.instacart.client.collections.ICCollectionsFeatureFactory.Dependencies dependencies;

    public com_instacart_client_collections_ICCollectionsFeatureFactory_Dependencies_pathMetricsFactory(ICCollectionsFeatureFactory.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Object get() {
      ICPathMetrics.Factory pathMetricsFactory = dependencies.pathMetricsFactory();
      return Objects.requireNonNull(pathMetricsFactory, "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used by the filter-section, collection-items and departments-and-aisles factories.
   */
  public static final class com_instacart_client_collections_ICCollectionsFeatureFactory_Dependencies_loggedInConfigurationFormula implements Provider {
    public final com.instacart.client.collections.ICCollectionsFeatureFactory.Dependencies dependencies;

    public com_instacart_client_collections_ICCollectionsFeatureFactory_Dependencies_loggedInConfigurationFormula(ICCollectionsFeatureFactory.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Object get() {
      ICLoggedInConfigurationFormula loggedInConfigurationFormula = dependencies.loggedInConfigurationFormula();
      return Objects.requireNonNull(loggedInConfigurationFormula, "Cannot return null from a non-@Nullable component method");
    }
  }
}

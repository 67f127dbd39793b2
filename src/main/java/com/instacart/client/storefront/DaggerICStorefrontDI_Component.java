/*
 * Builds the object graph for the storefront screen as a chain of Provider objects that ends in
 * one supplying ICStorefrontFormula. The constructor receives an ICStorefrontDI.Dependencies and a
 * transition listener. Every outside object enters through a small adapter class that forwards
 * get() to one Dependencies method and rejects null. Each later provider is built from providers
 * assigned earlier, so the order of assignments in the constructor follows the dependency graph.
 * The public provider fields are the shared state, and several of them, such as the Apollo API and
 * analytics interface providers, feed many consumers.
 */
package com.instacart.client.storefront;

import com.instacart.client.ICAdvertisingIdWorker_Factory;
import com.instacart.client.ICAppModule_TrackableRowDelegateFactoryFactory;
import com.instacart.client.ICDeviceInfo;
import com.instacart.client.accessibility.ICAccessibilityManager;
import com.instacart.client.account.loyalty.ICV4LoyaltyCardServiceImpl_Factory;
import com.instacart.client.analytics.ICV3AnalyticsTracker;
import com.instacart.client.analytics.path.ICPathMetrics;
import com.instacart.client.api.analytics.ICAnalyticsInterface;
import com.instacart.client.api.analytics.ICTrackableAnalyticsService;
import com.instacart.client.apollo.ICApolloApi;
import com.instacart.client.apptheme.ICIsAppInDarkModeEventProducer;
import com.instacart.client.auth.ICAuthErrorMessageMapper_Factory;
import com.instacart.client.auth.ICAuthErrorResponseMapper_Factory;
import com.instacart.client.autosuggest.ICAutosuggestFormula_Factory;
import com.instacart.client.browse.orders.ICOrderChangesFirebaseUseCaseImpl_Factory;
import com.instacart.client.browse.orders.ICOrderV2Formula_Factory;
import com.instacart.client.callout.ICCalloutService_Factory;
import com.instacart.client.cart.ICCartBadgeFormula;
import com.instacart.client.cart.ICCartManagerImpl_Factory;
import com.instacart.client.checkout.v3.ICCheckoutSectionProviders_Factory;
import com.instacart.client.checkout.v3.ICCheckoutStepService_Factory;
import com.instacart.client.checkout.v3.ICCheckoutStepViewedUseCase_Factory;
import com.instacart.client.checkout.v3.tip.ICTipChoiceHelper_Factory;
import com.instacart.client.collectionhub.ICCollectionHubRepo;
import com.instacart.client.collectionhub.rendermodel.ICCollectionHubStoreRowFactory_Factory;
import com.instacart.client.core.ICAndroidMainThreadLogger_Factory;
import com.instacart.client.core.ICConfigurationModule_DeeplinkSchemeFactory;
import com.instacart.client.core.ICEnvironment_Factory;
import com.instacart.client.core.ICPlayStoreAccess_Factory;
import com.instacart.client.core.ICResourceLocator;
import com.instacart.client.core.commondata.network.ICV2BundleRepo_Factory;
import com.instacart.client.core.pricing.ICItemPricingPresenter_Factory;
import com.instacart.client.deals.ICDealsOptions_Factory;
import com.instacart.client.deals.ICDealsStoreImpl_Factory;
import com.instacart.client.deeplink.ICDeeplinkAnalyticsServiceImpl_Factory;
import com.instacart.client.deeplink.ICLoggedInRouterDecorator_Factory;
import com.instacart.client.dismissableplacement.ICDismissablePlacementCacheKeyFormula;
import com.instacart.client.dismissableplacement.ICDismissablePlacementCacheKeyManager;
import com.instacart.client.dismissableplacement.ICDismissablePlacementKeyFactory;
import com.instacart.client.dismissableplacement.ICTrackDismissablePlacementUseCase;
import com.instacart.client.doubledecker.ICDoubleDeckerFormula;
import com.instacart.client.graphql.retailers.ICRetailerInventorySessionRepo_Factory;
import com.instacart.client.hero.banner.ICHeroBannerRenderModelGenerator;
import com.instacart.client.item.cards.ICItemCardLayoutFormula;
import com.instacart.client.layouts.ICLayoutAnalytics;
import com.instacart.client.loggedin.ICChangeRetailerFormula;
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula;
import com.instacart.client.lowstock.ICLowStockModalUseCase_Factory;
import com.instacart.client.main.ICDrawerAnalyticsService_Factory;
import com.instacart.client.main.di.ICMainModule_ItemQuantityManagerFactory;
import com.instacart.client.main.di.ICMainModule_PickContactUseCaseFactory;
import com.instacart.client.ordersatisfaction.data.ICRecordRatingRepo_Factory;
import com.instacart.client.ordersuccess.ICOrderSuccessFormula_Factory;
import com.instacart.client.page.analytics.ICPageAnalytics;
import com.instacart.client.page.analytics.ICPageAnalytics_Factory;
import com.instacart.client.page.analytics.ICViewAnalyticsFormula;
import com.instacart.client.page.analytics.ICViewAnalyticsTracker;
import com.instacart.client.primitive.ICDynamicDataRequestUseCase_Factory;
import com.instacart.client.primitive.ICDynamicDataStore_Factory;
import com.instacart.client.recipes.ICRecipeCardCarouselFormula;
import com.instacart.client.recipes.recipebox.ICRecipeBoxFormula;
import com.instacart.client.recipes.repo.ICRecipeCardsRepo;
import com.instacart.client.storefront.analytics.ICPageViewIdFormula;
import com.instacart.client.storefront.analytics.ICPlacementTrackingFormula;
import com.instacart.client.storefront.analytics.ICPlacementTrackingFormula_Factory;
import com.instacart.client.storefront.analytics.ICStoreViewEventIntegration;
import com.instacart.client.storefront.collections.ICBasedOnYourPurchasesDataSource;
import com.instacart.client.storefront.collections.ICBasedOnYourPurchasesDataSource_Factory;
import com.instacart.client.storefront.collections.ICBasedOnYourPurchasesFormula;
import com.instacart.client.storefront.collections.ICCollectionDataSource;
import com.instacart.client.storefront.collections.ICCollectionHubCollectionProductsDataSource;
import com.instacart.client.storefront.collections.ICCollectionHubCollectionProductsFormula;
import com.instacart.client.storefront.collections.ICCollectionSubjectDataSource;
import com.instacart.client.storefront.collections.ICCollectionSubjectProductFormula;
import com.instacart.client.storefront.collections.ICDiscoverItemsDataSource;
import com.instacart.client.storefront.collections.ICDiscoverItemsFormula;
import com.instacart.client.storefront.collections.ICFeaturedProductDataSource;
import com.instacart.client.storefront.collections.ICFeaturedProductsCollectionDataSource;
import com.instacart.client.storefront.collections.ICItemListFormula;
import com.instacart.client.storefront.collections.ICPersonalizedCollectionDataSource;
import com.instacart.client.storefront.collections.ICPersonalizedCollectionDataSource_Factory;
import com.instacart.client.storefront.collections.ICPersonalizedCollectionFormula;
import com.instacart.client.storefront.collections.ICProductCategoryItemsDataSource;
import com.instacart.client.storefront.collections.ICProductCategoryItemsFormula;
import com.instacart.client.storefront.collections.ICProductCollectionFormula;
import com.instacart.client.storefront.collections.ICSimpleCardCollectionFormula;
import com.instacart.client.storefront.collections.ICYourItemsDataSource;
import com.instacart.client.storefront.collections.ICYourItemsDataSource_Factory;
import com.instacart.client.storefront.content.banner.ICStorefrontBannerInteractor;
import com.instacart.client.storefront.content.banner.asyncimage.ICAsyncImageBannerFormula;
import com.instacart.client.storefront.content.banner.secondarycarousel.ICSecondaryBannerCarouselFormula;
import com.instacart.client.storefront.content.banner.secondarycarousel.ICSecondaryBannerCarouselFormula_Factory;
import com.instacart.client.storefront.content.banner.secondarycarousel.ICStorefrontBannersDataFormula;
import com.instacart.client.storefront.featuredproducts.ICFeaturedProductsCollectionFormula;
import com.instacart.client.storefront.featuredproducts.ICFeaturedProductsFormula;
import com.instacart.client.storefront.header.ICAvailabilityRowFormula;
import com.instacart.client.storefront.header.ICStorefrontHeaderFormula;
import com.instacart.client.storefront.header.ICStorefrontHeaderLayoutFormula;
import com.instacart.client.storefront.header.ICStorefrontTransitionUpdate;
import com.instacart.client.storefront.header.ICUpcomingDeliveryIntegration;
import com.instacart.client.storefront.header.StorefrontHeaderVariantUseCase;
import com.instacart.client.storefront.header.servicetype.ICAvailableServiceTypesFormula;
import com.instacart.client.storefront.header.servicetype.ICServiceTypeIntegration_Factory;
import com.instacart.client.storefront.placement.ICStorefrontPlacementRepo;
import com.instacart.client.storefront.promotion.ICPromotionFormula;
import com.instacart.client.storefront.promotion.ICPromotionFormula_Factory;
import com.instacart.client.storefront.transition.ICStorefrontTransitionCache;
import com.instacart.client.storefront.trendingsearches.ICTrendingSearchesFormula;
import com.instacart.client.storefront.youritems.ICYourItemsFormula;
import com.instacart.client.storefront.youritems.ICYourItemsFormula_Factory;
import com.instacart.client.toasts.ICNotificationTrayUseCase;
import com.instacart.client.ui.recyclerview.ICCarouselStateFormula;
import com.instacart.formula.Listener;

import dagger.internal.InstanceFactory;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Each instance builds its own provider chain from the Dependencies and listener it is given, so
 * two components share only what their Dependencies methods return.
 */
public final class DaggerICStorefrontDI_Component implements ICStorefrontDI.Component {
  /**
   * Holds the same Dependencies object that each adapter below receives at construction; the
   * adapters keep their own reference and do not read this field.
   */
  public final ICStorefrontDI.Dependencies dependencies;

  /**
   * The listener exactly as passed in; the constructor also wraps this same object in
   * transitionListenerProvider so the storefront formula factory can receive it as a provider.
   */
  public final Listener<ICStorefrontTransitionUpdate> transitionListener;

  /**
   * Covers the raw (Provider) casts and the raw adapter classes assigned to typed provider fields
   * below; those assignments are unchecked, so a mismatched type is not caught at compile time and
   * would surface as a ClassCastException where the object is used as its declared type.
   */
  @SuppressWarnings("unchecked")
  public DaggerICStorefrontDI_Component(ICStorefrontDI.Dependencies dependenciesParam,
      Listener<ICStorefrontTransitionUpdate> transitionListenerParam) {
    // Both arguments are stored first, but the providers below take dependenciesParam and
    // transitionListenerParam directly rather than reading these fields.
    this.dependencies = dependenciesParam;
    this.transitionListener = transitionListenerParam;
    // Shared factory classes take a trailing index that selects the binding they create.
    this.analyticsInterfaceProvider = new com_instacart_client_storefront_ICStorefrontDI_Dependencies_analyticsInterface(dependenciesParam);
    this.resourceLocatorProvider = new com_instacart_client_storefront_ICStorefrontDI_Dependencies_resourceLocator(dependenciesParam);
    // This field must be assigned before the two factories that follow read it; a factory built
    // earlier would capture a null field.
    this.storeAvailabilityFormulaProvider = new com_instacart_client_storefront_ICStorefrontDI_Dependencies_storeAvailabilityFormula(dependenciesParam);
    // The raw cast lets the factory be stored as Provider<ICAvailabilityRowFormula> whatever type
    // argument its class declares; the same pattern recurs wherever a cast appears below.
    this.iCAvailabilityRowFormulaProvider = (Provider) new ICMainModule_PickContactUseCaseFactory(storeAvailabilityFormulaProvider, 2);
    // The service-type formula shares the store availability provider with the row formula, so
    // both receive the same adapter and both reach storeAvailabilityFormula() through it.
    this.iCAvailableServiceTypesFormulaProvider = new ICCalloutService_Factory(storeAvailabilityFormulaProvider, 4);
    this.cartBadgeFormulaProvider = new com_instacart_client_storefront_ICStorefrontDI_Dependencies_cartBadgeFormula(dependenciesParam);
    this.trackableAnalyticsServiceProvider = new com_instacart_client_storefront_ICStorefrontDI_Dependencies_trackableAnalyticsService(dependenciesParam);
    // Built from the trackable analytics service, which must therefore be assigned on the line
    // before; the header factory after it then needs this promotion provider.
    this.iCPromotionFormulaProvider = new ICPromotionFormula_Factory(trackableAnalyticsServiceProvider, 0);
    // The header formula combines cart badge and promotion inputs, so the order is service, then
    // promotion, then header; reordering these would hand a factory a null field.
    this.iCStorefrontHeaderFormulaProvider = new ICOrderV2Formula_Factory(cartBadgeFormulaProvider, iCPromotionFormulaProvider, 1);
    this.storefrontTransitionCacheProvider = new com_instacart_client_storefront_ICStorefrontDI_Dependencies_storefrontTransitionCache(dependenciesParam);
    this.darkModeEventProducerProvider = new com_instacart_client_storefront_ICStorefrontDI_Dependencies_darkModeEventProducer(dependenciesParam);
    // The Apollo API provider is the most shared input: the placement repo, the collection
    // formulas, trending searches, simple card collections and the banner formulas all read it, so
    // it precedes all of them.
    this.apolloApiProvider = new com_instacart_client_storefront_ICStorefrontDI_Dependencies_apolloApi(dependenciesParam);
    // The placement repo provider feeds three consumers: the header variant use case, the
    // placement formula and the on-load modal formula.
    this.iCStorefrontPlacementRepoProvider = new ICCartManagerImpl_Factory(apolloApiProvider, 2);
    // The header variant use case needs the transition cache, the dark mode producer and the
    // placement repo, all assigned just above.
    this.storefrontHeaderVariantUseCaseProvider = new ICCheckoutStepService_Factory(storefrontTransitionCacheProvider, darkModeEventProducerProvider, iCStorefrontPlacementRepoProvider, 5);
    // The header layout formula depends only on the variant use case, so it can follow it
    // directly.
    this.iCStorefrontHeaderLayoutFormulaProvider = (Provider) new ICDynamicDataRequestUseCase_Factory(storefrontHeaderVariantUseCaseProvider, 4);
    this.deviceInfoProvider = new com_instacart_client_storefront_ICStorefrontDI_Dependencies_deviceInfo(dependenciesParam);
    this.itemCardFormulaProvider = new com_instacart_client_storefront_ICStorefrontDI_Dependencies_itemCardFormula(dependenciesParam);
    this.doubleDeckerFormulaProvider = new com_instacart_client_storefront_ICStorefrontDI_Dependencies_doubleDeckerFormula(dependenciesParam);
    // From here to the collection hub entries, each collection kind is built as a pair: first a
    // formula provider, then a data-source provider that wraps it; the formula line must precede
    // its data source.
    this.iCProductCollectionFormulaProvider = new ICOrderChangesFirebaseUseCaseImpl_Factory(apolloApiProvider, 2);
    this.iCCollectionDataSourceProvider = new ICRecordRatingRepo_Factory(iCProductCollectionFormulaProvider, 2);
    this.iCCollectionSubjectProductFormulaProvider = new ICDealsStoreImpl_Factory(apolloApiProvider, 1);
    this.iCCollectionSubjectDataSourceProvider = new ICDealsOptions_Factory(iCCollectionSubjectProductFormulaProvider, 1);
    this.iCDiscoverItemsFormulaProvider = new ICDeeplinkAnalyticsServiceImpl_Factory(apolloApiProvider, 1);
    this.iCDiscoverItemsDataSourceProvider = new ICLowStockModalUseCase_Factory(iCDiscoverItemsFormulaProvider, 1);
    this.iCFeaturedProductsFormulaProvider = (Provider) new ICMainModule_ItemQuantityManagerFactory(apolloApiProvider, 1);
    this.iCFeaturedProductDataSourceProvider = (Provider) new ICAppModule_TrackableRowDelegateFactoryFactory(iCFeaturedProductsFormulaProvider, 4);
    this.iCFeaturedProductsCollectionFormulaProvider = (Provider) new ICAuthErrorResponseMapper_Factory(apolloApiProvider, 3);
    this.iCFeaturedProductsCollectionDataSourceProvider = new ICDrawerAnalyticsService_Factory(iCFeaturedProductsCollectionFormulaProvider, 2);
    // Constructed with the Apollo API provider alone and no trailing index, unlike the shared
    // factories around it.
    this.iCYourItemsFormulaProvider = new ICYourItemsFormula_Factory(apolloApiProvider);
    this.iCYourItemsDataSourceProvider = new ICYourItemsDataSource_Factory(iCYourItemsFormulaProvider, 0);
    this.iCProductCategoryItemsFormulaProvider = new ICCheckoutStepViewedUseCase_Factory(apolloApiProvider, 1);
    this.iCProductCategoryItemsDataSourceProvider = new ICLoggedInRouterDecorator_Factory(iCProductCategoryItemsFormulaProvider, 1);
    this.iCBasedOnYourPurchasesFormulaProvider = (Provider) new ICPlayStoreAccess_Factory(apolloApiProvider, 3);
    this.iCBasedOnYourPurchasesDataSourceProvider = new ICBasedOnYourPurchasesDataSource_Factory(iCBasedOnYourPurchasesFormulaProvider, 0);
    this.iCPersonalizedCollectionFormulaProvider = new ICCheckoutSectionProviders_Factory(apolloApiProvider, 3);
    // This data-source factory likewise takes only its formula provider and no index.
    this.iCPersonalizedCollectionDataSourceProvider = new ICPersonalizedCollectionDataSource_Factory(iCPersonalizedCollectionFormulaProvider);
    this.collectionHubRepoProvider = new com_instacart_client_storefront_ICStorefrontDI_Dependencies_collectionHubRepo(dependenciesParam);
    // Collection hub products read the collection hub repo from Dependencies instead of the Apollo
    // API; the matching data source follows.
    this.iCCollectionHubCollectionProductsFormulaProvider = new ICRetailerInventorySessionRepo_Factory(collectionHubRepoProvider, 1);
    this.iCCollectionHubCollectionProductsDataSourceProvider = new ICTipChoiceHelper_Factory(iCCollectionHubCollectionProductsFormulaProvider, 2);
    // The item list formula gathers the item card and double decker formulas plus the ten
    // collection data sources built above, twelve providers before the index. Adding a collection
    // kind means building its pair first and passing its data source here.
    this.iCItemListFormulaProvider = new ICOrderSuccessFormula_Factory(itemCardFormulaProvider, doubleDeckerFormulaProvider, iCCollectionDataSourceProvider, iCCollectionSubjectDataSourceProvider, iCDiscoverItemsDataSourceProvider, iCFeaturedProductDataSourceProvider, iCFeaturedProductsCollectionDataSourceProvider, iCYourItemsDataSourceProvider, iCProductCategoryItemsDataSourceProvider, iCBasedOnYourPurchasesDataSourceProvider, iCPersonalizedCollectionDataSourceProvider, iCCollectionHubCollectionProductsDataSourceProvider, 1);
    // The async image banner provider is read twice: by the placement list factory and by the
    // banners data formula near the end of the constructor.
    this.iCAsyncImageBannerFormulaProvider = new ICAuthErrorMessageMapper_Factory(apolloApiProvider, 2);
    // The hero banner generator also goes to two consumers, the secondary carousel formula and the
    // placement list factory.
    this.heroBannerRenderModelGeneratorProvider = new com_instacart_client_storefront_ICStorefrontDI_Dependencies_heroBannerRenderModelGenerator(dependenciesParam);
    // The dismissable placement key factory is shared by the placement list factory and the banner
    // interactor.
    this.dismissablePlacementKeyFactoryProvider = new com_instacart_client_storefront_ICStorefrontDI_Dependencies_dismissablePlacementKeyFactory(dependenciesParam);
    this.iCTrendingSearchesFormulaProvider = new ICV4LoyaltyCardServiceImpl_Factory(apolloApiProvider, 2);
    this.iCSimpleCardCollectionFormulaProvider = new ICV2BundleRepo_Factory(apolloApiProvider, 1);
    this.carouselStateFormulaProvider = new com_instacart_client_storefront_ICStorefrontDI_Dependencies_carouselStateFormula(dependenciesParam);
    this.recipeBoxFormulaProvider = new com_instacart_client_storefront_ICStorefrontDI_Dependencies_recipeBoxFormula(dependenciesParam);
    this.recipeCardCarouselFormulaProvider = new com_instacart_client_storefront_ICStorefrontDI_Dependencies_recipeCardCarouselFormula(dependenciesParam);
    this.accessibilityManagerProvider = new com_instacart_client_storefront_ICStorefrontDI_Dependencies_accessibilityManager(dependenciesParam);
    // The secondary carousel combines the hero banner generator and the accessibility manager, so
    // both adapters must be assigned first; this factory takes no index.
    this.iCSecondaryBannerCarouselFormulaProvider = new ICSecondaryBannerCarouselFormula_Factory(heroBannerRenderModelGeneratorProvider, accessibilityManagerProvider);
    this.recipeCardRepoProvider = new com_instacart_client_storefront_ICStorefrontDI_Dependencies_recipeCardRepo(dependenciesParam);
    this.layoutAnalyticsProvider = new com_instacart_client_storefront_ICStorefrontDI_Dependencies_layoutAnalytics(dependenciesParam);
    // Start of the analytics chain: layout analytics feeds page analytics, which feeds the view
    // analytics tracker, then the view analytics formula, then placement tracking.
    this.iCPageAnalyticsProvider = new ICPageAnalytics_Factory(layoutAnalyticsProvider, 0);
    // Uses the factory's static create method instead of a constructor; the raw cast stores the
    // result as a tracker provider.
    this.iCViewAnalyticsTrackerProvider = (Provider) ICItemPricingPresenter_Factory.create(iCPageAnalyticsProvider);
    // This provider is a lambda, so each get() constructs a new ICViewAnalyticsFormula and passes
    // it the tracker provider itself rather than a tracker instance.
    this.iCViewAnalyticsFormulaProvider = () -> new ICViewAnalyticsFormula(iCViewAnalyticsTrackerProvider);
    // Placement tracking needs both the view analytics formula and the analytics interface.
    this.iCPlacementTrackingFormulaProvider = new ICPlacementTrackingFormula_Factory(iCViewAnalyticsFormulaProvider, analyticsInterfaceProvider);
    // The placement list factory takes fourteen providers before the index, covering item lists,
    // banners, trending searches, card collections, carousels, recipes and analytics; each of them
    // must already be assigned.
    this.iCPlacementListFactoryProvider = new ICAutosuggestFormula_Factory(deviceInfoProvider, iCItemListFormulaProvider, iCAsyncImageBannerFormulaProvider, heroBannerRenderModelGeneratorProvider, dismissablePlacementKeyFactoryProvider, iCTrendingSearchesFormulaProvider, iCSimpleCardCollectionFormulaProvider, carouselStateFormulaProvider, recipeBoxFormulaProvider, recipeCardCarouselFormulaProvider, iCSecondaryBannerCarouselFormulaProvider, recipeCardRepoProvider, analyticsInterfaceProvider, iCPlacementTrackingFormulaProvider, 1);
    this.loggedInConfigurationFormulaProvider = new com_instacart_client_storefront_ICStorefrontDI_Dependencies_loggedInConfigurationFormula(dependenciesParam);
    this.notificationTrayUseCaseProvider = new com_instacart_client_storefront_ICStorefrontDI_Dependencies_notificationTrayUseCase(dependenciesParam);
    this.pathMetricsFactoryProvider = new com_instacart_client_storefront_ICStorefrontDI_Dependencies_pathMetricsFactory(dependenciesParam);
    // The path metrics formula wraps the path metrics factory from Dependencies and takes no
    // index.
    this.iCStorefrontPathMetricsFormulaProvider = new ICStorefrontPathMetricsFormula_Factory(pathMetricsFactoryProvider);
    // The placement formula reads the same placement repo provider as the header variant use case.
    this.iCStorefrontPlacementFormulaProvider = (Provider) new ICAndroidMainThreadLogger_Factory(iCStorefrontPlacementRepoProvider, 2);
    // Store view events and, further down, the page view id formula both read the analytics
    // interface provider.
    this.iCStoreViewEventIntegrationProvider = (Provider) new ICEnvironment_Factory(analyticsInterfaceProvider, 2);
    this.v3AnalyticsTrackerProvider = new com_instacart_client_storefront_ICStorefrontDI_Dependencies_v3AnalyticsTracker(dependenciesParam);
    // The upcoming delivery integration reads the v3 analytics tracker adapter assigned on the
    // line before.
    this.iCUpcomingDeliveryIntegrationProvider = new ICDynamicDataStore_Factory(v3AnalyticsTrackerProvider, 2);
    this.dismissablePlacementUseCaseProvider = new com_instacart_client_storefront_ICStorefrontDI_Dependencies_dismissablePlacementUseCase(dependenciesParam);
    this.dismissablePlacementCacheKeyManagerProvider = new com_instacart_client_storefront_ICStorefrontDI_Dependencies_dismissablePlacementCacheKeyManager(dependenciesParam);
    // The banner interactor combines the key factory, the dismiss use case and the cache key
    // manager. The latter two are also passed straight to the storefront formula, so both
    // consumers go through the same adapters.
    this.iCStorefrontBannerInteractorProvider = new ICAdvertisingIdWorker_Factory(dismissablePlacementKeyFactoryProvider, dismissablePlacementUseCaseProvider, dismissablePlacementCacheKeyManagerProvider, 7);
    this.iCPageViewIdFormulaProvider = (Provider) new ICConfigurationModule_DeeplinkSchemeFactory(analyticsInterfaceProvider, 2);
    this.dismissablePlacementCacheKeyFormulaProvider = new com_instacart_client_storefront_ICStorefrontDI_Dependencies_dismissablePlacementCacheKeyFormula(dependenciesParam);
    // The on-load modal formula is the third reader of the placement repo provider; its factory
    // takes no index.
    this.iCStorefrontOnLoadModalFormulaProvider = new ICStorefrontOnLoadModalFormula_Factory(iCStorefrontPlacementRepoProvider);
    this.storefrontEventBusProvider = new com_instacart_client_storefront_ICStorefrontDI_Dependencies_storefrontEventBus(dependenciesParam);
    this.changeRetailerFormulaProvider = new com_instacart_client_storefront_ICStorefrontDI_Dependencies_changeRetailerFormula(dependenciesParam);
    // The banners data formula needs the Apollo API and the async image banner provider, both
    // assigned earlier.
    this.iCStorefrontBannersDataFormulaProvider = (Provider) new ICCollectionHubStoreRowFactory_Factory(apolloApiProvider, iCAsyncImageBannerFormulaProvider, 2);
    // InstanceFactory wraps the listener so that every get() returns that same listener object.
    this.transitionListenerProvider = InstanceFactory.create(transitionListenerParam);
    // The root binding is assigned last because it takes twenty-four inputs, nearly every provider
    // above. ICServiceTypeIntegration_Factory.InstanceHolder.INSTANCE is passed as a static shared
    // factory, so it has no field and takes nothing from this component.
    this.iCStorefrontFormulaProvider = new ICStorefrontFormula_Factory(analyticsInterfaceProvider, resourceLocatorProvider, iCAvailabilityRowFormulaProvider, iCAvailableServiceTypesFormulaProvider, iCStorefrontHeaderFormulaProvider, iCStorefrontHeaderLayoutFormulaProvider, iCPlacementListFactoryProvider, loggedInConfigurationFormulaProvider, notificationTrayUseCaseProvider, iCStorefrontPathMetricsFormulaProvider, iCStorefrontPlacementFormulaProvider, ICServiceTypeIntegration_Factory.InstanceHolder.INSTANCE, iCStoreViewEventIntegrationProvider, iCUpcomingDeliveryIntegrationProvider, dismissablePlacementUseCaseProvider, dismissablePlacementCacheKeyManagerProvider, iCStorefrontBannerInteractorProvider, iCPageViewIdFormulaProvider, dismissablePlacementCacheKeyFormulaProvider, iCStorefrontOnLoadModalFormulaProvider, storefrontEventBusProvider, changeRetailerFormulaProvider, iCStorefrontBannersDataFormulaProvider, transitionListenerProvider);
  }

  /**
   * Read by placement tracking, the placement list factory, store view events, page view id and
   * the storefront formula.
   */
  public Provider<ICAnalyticsInterface> analyticsInterfaceProvider;

  public Provider<ICResourceLocator> resourceLocatorProvider;

  /**
   * Shared by the availability row provider and the service-type formula provider.
   */
  public Provider<ICStoreAvailabilityFormula> storeAvailabilityFormulaProvider;

  /**
   * Passed only to the storefront formula.
   */
  public Provider<ICAvailabilityRowFormula> iCAvailabilityRowFormulaProvider;

  public Provider<ICAvailableServiceTypesFormula> iCAvailableServiceTypesFormulaProvider;

  public Provider<ICCartBadgeFormula> cartBadgeFormulaProvider;

  public Provider<ICTrackableAnalyticsService> trackableAnalyticsServiceProvider;

  public Provider<ICPromotionFormula> iCPromotionFormulaProvider;

  /**
   * Passed only to the storefront formula; it is built from the cart badge and promotion
   * providers.
   */
  public Provider<ICStorefrontHeaderFormula> iCStorefrontHeaderFormulaProvider;

  public Provider<ICStorefrontTransitionCache> storefrontTransitionCacheProvider;

  public Provider<ICIsAppInDarkModeEventProducer> darkModeEventProducerProvider;

  /**
   * Every get() goes through the adapter to dependencies.apolloApi(); most collection, banner and
   * repo providers hold this same provider.
   */
  public Provider<ICApolloApi> apolloApiProvider;

  /**
   * Not given to the storefront formula directly; it reaches it through the header variant use
   * case, placement formula and on-load modal providers.
   */
  public Provider<ICStorefrontPlacementRepo> iCStorefrontPlacementRepoProvider;

  public Provider<StorefrontHeaderVariantUseCase> storefrontHeaderVariantUseCaseProvider;

  /**
   * Consumed directly by the storefront formula.
   */
  public Provider<ICStorefrontHeaderLayoutFormula> iCStorefrontHeaderLayoutFormulaProvider;

  public Provider<ICDeviceInfo> deviceInfoProvider;

  /**
   * The item card and double decker providers are read only by the item list formula provider.
   */
  public Provider<ICItemCardLayoutFormula> itemCardFormulaProvider;

  public Provider<ICDoubleDeckerFormula> doubleDeckerFormulaProvider;

  public Provider<ICProductCollectionFormula> iCProductCollectionFormulaProvider;

  public Provider<ICCollectionDataSource> iCCollectionDataSourceProvider;

  public Provider<ICCollectionSubjectProductFormula> iCCollectionSubjectProductFormulaProvider;

  public Provider<ICCollectionSubjectDataSource> iCCollectionSubjectDataSourceProvider;

  public Provider<ICDiscoverItemsFormula> iCDiscoverItemsFormulaProvider;

  public Provider<ICDiscoverItemsDataSource> iCDiscoverItemsDataSourceProvider;

  public Provider<ICFeaturedProductsFormula> iCFeaturedProductsFormulaProvider;

  public Provider<ICFeaturedProductDataSource> iCFeaturedProductDataSourceProvider;

  public Provider<ICFeaturedProductsCollectionFormula> iCFeaturedProductsCollectionFormulaProvider;

  public Provider<ICFeaturedProductsCollectionDataSource> iCFeaturedProductsCollectionDataSourceProvider;

  public Provider<ICYourItemsFormula> iCYourItemsFormulaProvider;

  public Provider<ICYourItemsDataSource> iCYourItemsDataSourceProvider;

  public Provider<ICProductCategoryItemsFormula> iCProductCategoryItemsFormulaProvider;

  public Provider<ICProductCategoryItemsDataSource> iCProductCategoryItemsDataSourceProvider;

  public Provider<ICBasedOnYourPurchasesFormula> iCBasedOnYourPurchasesFormulaProvider;

  public Provider<ICBasedOnYourPurchasesDataSource> iCBasedOnYourPurchasesDataSourceProvider;

  public Provider<ICPersonalizedCollectionFormula> iCPersonalizedCollectionFormulaProvider;

  public Provider<ICPersonalizedCollectionDataSource> iCPersonalizedCollectionDataSourceProvider;

  /**
   * Only the collection hub products formula reads this adapter.
   */
  public Provider<ICCollectionHubRepo> collectionHubRepoProvider;

  public Provider<ICCollectionHubCollectionProductsFormula> iCCollectionHubCollectionProductsFormulaProvider;

  public Provider<ICCollectionHubCollectionProductsDataSource> iCCollectionHubCollectionProductsDataSourceProvider;

  /**
   * Reaches the storefront formula only through the placement list factory.
   */
  public Provider<ICItemListFormula> iCItemListFormulaProvider;

  public Provider<ICAsyncImageBannerFormula> iCAsyncImageBannerFormulaProvider;

  public Provider<ICHeroBannerRenderModelGenerator> heroBannerRenderModelGeneratorProvider;

  public Provider<ICDismissablePlacementKeyFactory> dismissablePlacementKeyFactoryProvider;

  public Provider<ICTrendingSearchesFormula> iCTrendingSearchesFormulaProvider;

  public Provider<ICSimpleCardCollectionFormula> iCSimpleCardCollectionFormulaProvider;

  public Provider<ICCarouselStateFormula> carouselStateFormulaProvider;

  public Provider<ICRecipeBoxFormula> recipeBoxFormulaProvider;

  public Provider<ICRecipeCardCarouselFormula> recipeCardCarouselFormulaProvider;

  /**
   * Read only by the secondary banner carousel provider.
   */
  public Provider<ICAccessibilityManager> accessibilityManagerProvider;

  public Provider<ICSecondaryBannerCarouselFormula> iCSecondaryBannerCarouselFormulaProvider;

  public Provider<ICRecipeCardsRepo> recipeCardRepoProvider;

  public Provider<ICLayoutAnalytics> layoutAnalyticsProvider;

  public Provider<ICPageAnalytics> iCPageAnalyticsProvider;

  public Provider<ICViewAnalyticsTracker> iCViewAnalyticsTrackerProvider;

  /**
   * Consumed only by the placement tracking provider.
   */
  public Provider<ICViewAnalyticsFormula> iCViewAnalyticsFormulaProvider;

  /**
   * Consumed only by the placement list factory.
   */
  public Provider<ICPlacementTrackingFormula> iCPlacementTrackingFormulaProvider;

  /**
   * Passed to the storefront formula as its seventh input.
   */
  public Provider<ICPlacementListFactory> iCPlacementListFactoryProvider;

  public Provider<ICLoggedInConfigurationFormula> loggedInConfigurationFormulaProvider;

  public Provider<ICNotificationTrayUseCase> notificationTrayUseCaseProvider;

  public Provider<ICPathMetrics.Factory> pathMetricsFactoryProvider;

  public Provider<ICStorefrontPathMetricsFormula> iCStorefrontPathMetricsFormulaProvider;

  public Provider<ICStorefrontPlacementFormula> iCStorefrontPlacementFormulaProvider;

  public Provider<ICStoreViewEventIntegration> iCStoreViewEventIntegrationProvider;

  /**
   * Read only by the upcoming delivery integration provider.
   */
  public Provider<ICV3AnalyticsTracker> v3AnalyticsTrackerProvider;

  public Provider<ICUpcomingDeliveryIntegration> iCUpcomingDeliveryIntegrationProvider;

  /**
   * Passed both to the banner interactor and directly to the storefront formula.
   */
  public Provider<ICTrackDismissablePlacementUseCase> dismissablePlacementUseCaseProvider;

  public Provider<ICDismissablePlacementCacheKeyManager> dismissablePlacementCacheKeyManagerProvider;

  public Provider<ICStorefrontBannerInteractor> iCStorefrontBannerInteractorProvider;

  public Provider<ICPageViewIdFormula> iCPageViewIdFormulaProvider;

  public Provider<ICDismissablePlacementCacheKeyFormula> dismissablePlacementCacheKeyFormulaProvider;

  public Provider<ICStorefrontOnLoadModalFormula> iCStorefrontOnLoadModalFormulaProvider;

  /**
   * Goes from Dependencies to the storefront formula with no wrapping factory in between.
   */
  public Provider<ICStorefrontEventBus> storefrontEventBusProvider;

  public Provider<ICChangeRetailerFormula> changeRetailerFormulaProvider;

  public Provider<ICStorefrontBannersDataFormula> iCStorefrontBannersDataFormulaProvider;

  /**
   * Wraps the constructor's listener, and only the storefront formula provider reads it.
   */
  public Provider<Listener<ICStorefrontTransitionUpdate>> transitionListenerProvider;

  /**
   * The top of the graph; no other provider in this class reads it, so it is where the storefront
   * formula is obtained.
   */
  public Provider<ICStorefrontFormula> iCStorefrontFormulaProvider;

  /**
   * Exposes Dependencies.analyticsInterface() as a raw Provider; each adapter below has this same
   * shape and differs only in the Dependencies method it forwards to.
   */
  public static final class com_instacart_client_storefront_ICStorefrontDI_Dependencies_analyticsInterface implements Provider {
    /**
     * Final, so an adapter always forwards to the Dependencies it was built with.
     */
    public final ICStorefrontDI.Dependencies dependencies;

    public com_instacart_client_storefront_ICStorefrontDI_Dependencies_analyticsInterface(ICStorefrontDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Object get() {
      // Calls the Dependencies method on every get() with no caching, so repeated calls return
      // whatever that method returns each time; a null result throws NullPointerException with
      // this message instead of reaching a consumer.
      return Objects.requireNonNull(dependencies.analyticsInterface(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards resourceLocator(); read only by the storefront formula provider.
   */
  public static final class com_instacart_client_storefront_ICStorefrontDI_Dependencies_resourceLocator implements Provider {
    public final ICStorefrontDI.Dependencies dependencies;

    public com_instacart_client_storefront_ICStorefrontDI_Dependencies_resourceLocator(ICStorefrontDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Object get() {
      return Objects.requireNonNull(dependencies.resourceLocator(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards storeAvailabilityFormula(); one adapter instance serves both availability-related
   * providers.
   */
  public static final class com_instacart_client_storefront_ICStorefrontDI_Dependencies_storeAvailabilityFormula implements Provider {
    public final ICStorefrontDI.Dependencies dependencies;

    public com_instacart_client_storefront_ICStorefrontDI_Dependencies_storeAvailabilityFormula(ICStorefrontDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Object get() {
      return Objects.requireNonNull(dependencies.storeAvailabilityFormula(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards cartBadgeFormula() into the header formula provider.
   */
  public static final class com_instacart_client_storefront_ICStorefrontDI_Dependencies_cartBadgeFormula implements Provider {
    public final ICStorefrontDI.Dependencies dependencies;

    public com_instacart_client_storefront_ICStorefrontDI_Dependencies_cartBadgeFormula(ICStorefrontDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Object get() {
      return Objects.requireNonNull(dependencies.cartBadgeFormula(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards trackableAnalyticsService(), the only input of the promotion formula provider.
   */
  public static final class com_instacart_client_storefront_ICStorefrontDI_Dependencies_trackableAnalyticsService implements Provider {
    public final ICStorefrontDI.Dependencies dependencies;

    public com_instacart_client_storefront_ICStorefrontDI_Dependencies_trackableAnalyticsService(ICStorefrontDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Object get() {
      return Objects.requireNonNull(dependencies.trackableAnalyticsService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards storefrontTransitionCache() to the header variant use case provider.
   */
  public static final class com_instacart_client_storefront_ICStorefrontDI_Dependencies_storefrontTransitionCache implements Provider {
    public final ICStorefrontDI.Dependencies dependencies;

    public com_instacart_client_storefront_ICStorefrontDI_Dependencies_storefrontTransitionCache(ICStorefrontDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Object get() {
      return Objects.requireNonNull(dependencies.storefrontTransitionCache(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards darkModeEventProducer(), also consumed by the header variant use case provider.
   */
  public static final class com_instacart_client_storefront_ICStorefrontDI_Dependencies_darkModeEventProducer implements Provider {
    public final ICStorefrontDI.Dependencies dependencies;

    public com_instacart_client_storefront_ICStorefrontDI_Dependencies_darkModeEventProducer(ICStorefrontDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Object get() {
      return Objects.requireNonNull(dependencies.darkModeEventProducer(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards apolloApi(); because this adapter does not cache, each get() from any of its many
   * consumers reaches Dependencies again.
   */
  public static final class com_instacart_client_storefront_ICStorefrontDI_Dependencies_apolloApi implements Provider {
    public final ICStorefrontDI.Dependencies dependencies;

    public com_instacart_client_storefront_ICStorefrontDI_Dependencies_apolloApi(ICStorefrontDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Object get() {
      return Objects.requireNonNull(dependencies.apolloApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards deviceInfo(), read only by the placement list factory.
   */
  public static final class com_instacart_client_storefront_ICStorefrontDI_Dependencies_deviceInfo implements Provider {
    public final ICStorefrontDI.Dependencies dependencies;

    public com_instacart_client_storefront_ICStorefrontDI_Dependencies_deviceInfo(ICStorefrontDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Object get() {
      return Objects.requireNonNull(dependencies.deviceInfo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards itemCardFormula() into the item list formula provider.
   */
  public static final class com_instacart_client_storefront_ICStorefrontDI_Dependencies_itemCardFormula implements Provider {
    public final ICStorefrontDI.Dependencies dependencies;

    public com_instacart_client_storefront_ICStorefrontDI_Dependencies_itemCardFormula(ICStorefrontDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Object get() {
      return Objects.requireNonNull(dependencies.itemCardFormula(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards doubleDeckerFormula() into the item list formula provider.
   */
  public static final class com_instacart_client_storefront_ICStorefrontDI_Dependencies_doubleDeckerFormula implements Provider {
    public final ICStorefrontDI.Dependencies dependencies;

    public com_instacart_client_storefront_ICStorefrontDI_Dependencies_doubleDeckerFormula(ICStorefrontDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Object get() {
      return Objects.requireNonNull(dependencies.doubleDeckerFormula(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards collectionHubRepo() to the collection hub products formula.
   */
  public static final class com_instacart_client_storefront_ICStorefrontDI_Dependencies_collectionHubRepo implements Provider {
    public final ICStorefrontDI.Dependencies dependencies;

    public com_instacart_client_storefront_ICStorefrontDI_Dependencies_collectionHubRepo(ICStorefrontDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Object get() {
      return Objects.requireNonNull(dependencies.collectionHubRepo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards heroBannerRenderModelGenerator(); its provider feeds both the secondary carousel and
   * the placement list factory.
   */
  public static final class com_instacart_client_storefront_ICStorefrontDI_Dependencies_heroBannerRenderModelGenerator implements Provider {
    public final ICStorefrontDI.Dependencies dependencies;

    public com_instacart_client_storefront_ICStorefrontDI_Dependencies_heroBannerRenderModelGenerator(ICStorefrontDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Object get() {
      return Objects.requireNonNull(dependencies.heroBannerRenderModelGenerator(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards dismissablePlacementKeyFactory(), shared by the placement list factory and the banner
   * interactor.
   */
  public static final class com_instacart_client_storefront_ICStorefrontDI_Dependencies_dismissablePlacementKeyFactory implements Provider {
    public final ICStorefrontDI.Dependencies dependencies;

    public com_instacart_client_storefront_ICStorefrontDI_Dependencies_dismissablePlacementKeyFactory(ICStorefrontDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Object get() {
      return Objects.requireNonNull(dependencies.dismissablePlacementKeyFactory(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards carouselStateFormula() to the placement list factory.
   */
  public static final class com_instacart_client_storefront_ICStorefrontDI_Dependencies_carouselStateFormula implements Provider {
    public final ICStorefrontDI.Dependencies dependencies;

    public com_instacart_client_storefront_ICStorefrontDI_Dependencies_carouselStateFormula(ICStorefrontDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Object get() {
      return Objects.requireNonNull(dependencies.carouselStateFormula(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards recipeBoxFormula() to the placement list factory.
   */
  public static final class com_instacart_client_storefront_ICStorefrontDI_Dependencies_recipeBoxFormula implements Provider {
    public final ICStorefrontDI.Dependencies dependencies;

    public com_instacart_client_storefront_ICStorefrontDI_Dependencies_recipeBoxFormula(ICStorefrontDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Object get() {
      return Objects.requireNonNull(dependencies.recipeBoxFormula(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards recipeCardCarouselFormula() to the placement list factory.
   */
  public static final class com_instacart_client_storefront_ICStorefrontDI_Dependencies_recipeCardCarouselFormula implements Provider {
    public final ICStorefrontDI.Dependencies dependencies;

    public com_instacart_client_storefront_ICStorefrontDI_Dependencies_recipeCardCarouselFormula(ICStorefrontDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Object get() {
      return Objects.requireNonNull(dependencies.recipeCardCarouselFormula(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards accessibilityManager() to the secondary banner carousel provider.
   */
  public static final class com_instacart_client_storefront_ICStorefrontDI_Dependencies_accessibilityManager implements Provider {
    public final ICStorefrontDI.Dependencies dependencies;

    public com_instacart_client_storefront_ICStorefrontDI_Dependencies_accessibilityManager(ICStorefrontDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Object get() {
      return Objects.requireNonNull(dependencies.accessibilityManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards recipeCardRepo() to the placement list factory.
   */
  public static final class com_instacart_client_storefront_ICStorefrontDI_Dependencies_recipeCardRepo implements Provider {
    public final ICStorefrontDI.Dependencies dependencies;

    public com_instacart_client_storefront_ICStorefrontDI_Dependencies_recipeCardRepo(ICStorefrontDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Object get() {
      return Objects.requireNonNull(dependencies.recipeCardRepo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards layoutAnalytics(), the first link of the page analytics chain.
   */
  public static final class com_instacart_client_storefront_ICStorefrontDI_Dependencies_layoutAnalytics implements Provider {
    public final ICStorefrontDI.Dependencies dependencies;

    public com_instacart_client_storefront_ICStorefrontDI_Dependencies_layoutAnalytics(ICStorefrontDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Object get() {
      return Objects.requireNonNull(dependencies.layoutAnalytics(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards loggedInConfigurationFormula() to the storefront formula.
   */
  public static final class com_instacart_client_storefront_ICStorefrontDI_Dependencies_loggedInConfigurationFormula implements Provider {
    public final ICStorefrontDI.Dependencies dependencies;

    public com_instacart_client_storefront_ICStorefrontDI_Dependencies_loggedInConfigurationFormula(ICStorefrontDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Object get() {
      return Objects.requireNonNull(dependencies.loggedInConfigurationFormula(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards notificationTrayUseCase() to the storefront formula.
   */
  public static final class com_instacart_client_storefront_ICStorefrontDI_Dependencies_notificationTrayUseCase implements Provider {
    public final ICStorefrontDI.Dependencies dependencies;

    public com_instacart_client_storefront_ICStorefrontDI_Dependencies_notificationTrayUseCase(ICStorefrontDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Object get() {
      return Objects.requireNonNull(dependencies.notificationTrayUseCase(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards pathMetricsFactory() to the path metrics formula provider.
   */
  public static final class com_instacart_client_storefront_ICStorefrontDI_Dependencies_pathMetricsFactory implements Provider {
    public final ICStorefrontDI.Dependencies dependencies;

    public com_instacart_client_storefront_ICStorefrontDI_Dependencies_pathMetricsFactory(ICStorefrontDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Object get() {
      return Objects.requireNonNull(dependencies.pathMetricsFactory(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards v3AnalyticsTracker() to the upcoming delivery integration.
   */
  public static final class com_instacart_client_storefront_ICStorefrontDI_Dependencies_v3AnalyticsTracker implements Provider {
    public final ICStorefrontDI.Dependencies dependencies;

    public com_instacart_client_storefront_ICStorefrontDI_Dependencies_v3AnalyticsTracker(ICStorefrontDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Object get() {
      return Objects.requireNonNull(dependencies.v3AnalyticsTracker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards dismissablePlacementUseCase(); both the banner interactor and the storefront formula
   * reach it through this adapter.
   */
  public static final class com_instacart_client_storefront_ICStorefrontDI_Dependencies_dismissablePlacementUseCase implements Provider {
    public final ICStorefrontDI.Dependencies dependencies;

    public com_instacart_client_storefront_ICStorefrontDI_Dependencies_dismissablePlacementUseCase(ICStorefrontDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Object get() {
      return Objects.requireNonNull(dependencies.dismissablePlacementUseCase(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards dismissablePlacementCacheKeyManager(), with the same two consumers as the dismiss use
   * case.
   */
  public static final class com_instacart_client_storefront_ICStorefrontDI_Dependencies_dismissablePlacementCacheKeyManager implements Provider {
    public final ICStorefrontDI.Dependencies dependencies;

    public com_instacart_client_storefront_ICStorefrontDI_Dependencies_dismissablePlacementCacheKeyManager(ICStorefrontDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Object get() {
      return Objects.requireNonNull(dependencies.dismissablePlacementCacheKeyManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards dismissablePlacementCacheKeyFormula() to the storefront formula only.
   */
  public static final class com_instacart_client_storefront_ICStorefrontDI_Dependencies_dismissablePlacementCacheKeyFormula implements Provider {
    public final ICStorefrontDI.Dependencies dependencies;

    public com_instacart_client_storefront_ICStorefrontDI_Dependencies_dismissablePlacementCacheKeyFormula(ICStorefrontDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Object get() {
      return Objects.requireNonNull(dependencies.dismissablePlacementCacheKeyFormula(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards storefrontEventBus() to the storefront formula.
   */
  public static final class com_instacart_client_storefront_ICStorefrontDI_Dependencies_storefrontEventBus implements Provider {
    public final ICStorefrontDI.Dependencies dependencies;

    public com_instacart_client_storefront_ICStorefrontDI_Dependencies_storefrontEventBus(ICStorefrontDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Object get() {
      return Objects.requireNonNull(dependencies.storefrontEventBus(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards changeRetailerFormula() to the storefront formula.
   */
  public static final class com_instacart_client_storefront_ICStorefrontDI_Dependencies_changeRetailerFormula implements Provider {
    public final ICStorefrontDI.Dependencies dependencies;

    public com_instacart_client_storefront_ICStorefrontDI_Dependencies_changeRetailerFormula(ICStorefrontDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Object get() {
      // As with every adapter here, the forward happens on each call, so a Dependencies
      // implementation that builds a new object per call yields a new object per get().
      return Objects.requireNonNull(dependencies.changeRetailerFormula(), "Cannot return null from a non-@Nullable component method");
    }
  }
}

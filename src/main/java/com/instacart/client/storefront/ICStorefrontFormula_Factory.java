/*
 * Assembles ICStorefrontFormula from twenty-four injected Providers covering analytics, resources,
 * header and service-type formulas, placements, banners, notifications, metrics, the storefront
 * event bus, retailer changes and a transition listener. The constructor only stores the
 * Providers, so nothing downstream is resolved until get() runs. Each get() then resolves every
 * Provider once, in field order, and passes the results positionally to a new ICStorefrontFormula.
 * Adding or removing a dependency therefore means changing the field, the constructor parameter,
 * the assignment and the argument at the matching position.
 */
package com.instacart.client.storefront;

import com.instacart.client.api.analytics.ICAnalyticsInterface;
import com.instacart.client.core.ICResourceLocator;
import com.instacart.client.dismissableplacement.ICDismissablePlacementCacheKeyFormula;
import com.instacart.client.dismissableplacement.ICDismissablePlacementCacheKeyManager;
import com.instacart.client.dismissableplacement.ICTrackDismissablePlacementUseCase;
import com.instacart.client.loggedin.ICChangeRetailerFormula;
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula;
import com.instacart.client.storefront.analytics.ICPageViewIdFormula;
import com.instacart.client.storefront.analytics.ICStoreViewEventIntegration;
import com.instacart.client.storefront.content.banner.ICStorefrontBannerInteractor;
import com.instacart.client.storefront.content.banner.secondarycarousel.ICStorefrontBannersDataFormula;
import com.instacart.client.storefront.header.ICAvailabilityRowFormula;
import com.instacart.client.storefront.header.ICStorefrontHeaderFormula;
import com.instacart.client.storefront.header.ICStorefrontHeaderLayoutFormula;
import com.instacart.client.storefront.header.ICStorefrontTransitionUpdate;
import com.instacart.client.storefront.header.ICUpcomingDeliveryIntegration;
import com.instacart.client.storefront.header.servicetype.ICAvailableServiceTypesFormula;
import com.instacart.client.storefront.header.servicetype.ICServiceTypeIntegration;
import com.instacart.client.toasts.ICNotificationTrayUseCase;
import com.instacart.formula.Listener;

import javax.inject.Provider;

public final class ICStorefrontFormula_Factory implements Provider<ICStorefrontFormula> {
  /**
   * Each field is a Provider rather than an instance, so the factory can be built before any of
   * these dependencies exist. Each get() then sees whatever its Provider returns at that moment.
   */
  public final Provider<ICAnalyticsInterface> analyticsProvider;

  public final Provider<ICResourceLocator> resourceLocatorProvider;

  public final Provider<ICAvailabilityRowFormula> availabilityRowFormulaProvider;

  /**
   * availabilityRowFormulaProvider and availableServiceTypesFormulaProvider come from the header
   * packages, alongside the header and header layout formula Providers below.
   */
  public final Provider<ICAvailableServiceTypesFormula> availableServiceTypesFormulaProvider;

  public final Provider<ICStorefrontHeaderFormula> headerFormulaProvider;

  public final Provider<ICStorefrontHeaderLayoutFormula> headerLayoutFormulaProvider;

  public final Provider<ICPlacementListFactory> placementListFactoryProvider;

  public final Provider<ICLoggedInConfigurationFormula> loggedInConfigurationFormulaProvider;

  public final Provider<ICNotificationTrayUseCase> notificationTrayUseCaseProvider;

  public final Provider<ICStorefrontPathMetricsFormula> pathMetricsFormulaProvider;

  public final Provider<ICStorefrontPlacementFormula> placementFormulaProvider;

  /**
   * The three integration Providers, for service type, store view events and upcoming delivery,
   * are stored in sequence here and resolved in that same sequence.
   */
  public final Provider<ICServiceTypeIntegration> serviceTypeIntegrationProvider;

  public final Provider<ICStoreViewEventIntegration> storeViewEventIntegrationProvider;

  public final Provider<ICUpcomingDeliveryIntegration> upcomingDeliveryIntegrationProvider;

  /**
   * trackPlacementUseCaseProvider supplies a use case from the dismissable placement package, the
   * same package as the two cache key types that follow.
   */
  public final Provider<ICTrackDismissablePlacementUseCase> trackPlacementUseCaseProvider;

  /**
   * bannerCacheKeyManagerProvider and storefrontBannerCacheKeyFormulaProvider carry different
   * types, a cache key manager and a cache key formula, and both are handed to the formula.
   */
  public final Provider<ICDismissablePlacementCacheKeyManager> bannerCacheKeyManagerProvider;

  public final Provider<ICStorefrontBannerInteractor> bannerInteractorProvider;

  public final Provider<ICPageViewIdFormula> pageViewIdFormulaProvider;

  public final Provider<ICDismissablePlacementCacheKeyFormula> storefrontBannerCacheKeyFormulaProvider;

  public final Provider<ICStorefrontOnLoadModalFormula> storefrontOnLoadModalFormulaProvider;

  /**
   * The event bus is requested like the rest, and whether repeated get() calls share one bus
   * depends on how this Provider is bound.
   */
  public final Provider<ICStorefrontEventBus> storefrontEventBusProvider;

  /**
   * changeRetailerFormulaProvider and loggedInConfigurationFormulaProvider both come from the
   * loggedin package.
   */
  public final Provider<ICChangeRetailerFormula> changeRetailerFormulaProvider;

  public final Provider<ICStorefrontBannersDataFormula> bannersDataFormulaProvider;

  /**
   * This Provider yields a Listener of ICStorefrontTransitionUpdate, and it is the Listener
   * itself, not the Provider, that reaches the formula.
   */
  public final Provider<Listener<ICStorefrontTransitionUpdate>> transitionListenerProvider;

  /**
   * No argument is checked for null. A null Provider surfaces only as a NullPointerException when
   * get() dereferences it.
   */
  public ICStorefrontFormula_Factory(Provider<ICAnalyticsInterface> analyticsProvider,
      Provider<ICResourceLocator> resourceLocatorProvider,
      Provider<ICAvailabilityRowFormula> availabilityRowFormulaProvider,
      Provider<ICAvailableServiceTypesFormula> availableServiceTypesFormulaProvider,
      Provider<ICStorefrontHeaderFormula> headerFormulaProvider,
      Provider<ICStorefrontHeaderLayoutFormula> headerLayoutFormulaProvider,
      Provider<ICPlacementListFactory> placementListFactoryProvider,
      Provider<ICLoggedInConfigurationFormula> loggedInConfigurationFormulaProvider,
      Provider<ICNotificationTrayUseCase> notificationTrayUseCaseProvider,
      Provider<ICStorefrontPathMetricsFormula> pathMetricsFormulaProvider,
      Provider<ICStorefrontPlacementFormula> placementFormulaProvider,
      Provider<ICServiceTypeIntegration> serviceTypeIntegrationProvider,
      Provider<ICStoreViewEventIntegration> storeViewEventIntegrationProvider,
      Provider<ICUpcomingDeliveryIntegration> upcomingDeliveryIntegrationProvider,
      Provider<ICTrackDismissablePlacementUseCase> trackPlacementUseCaseProvider,
      Provider<ICDismissablePlacementCacheKeyManager> bannerCacheKeyManagerProvider,
      Provider<ICStorefrontBannerInteractor> bannerInteractorProvider,
      Provider<ICPageViewIdFormula> pageViewIdFormulaProvider,
      Provider<ICDismissablePlacementCacheKeyFormula> storefrontBannerCacheKeyFormulaProvider,
      Provider<ICStorefrontOnLoadModalFormula> storefrontOnLoadModalFormulaProvider,
      Provider<ICStorefrontEventBus> storefrontEventBusProvider,
      Provider<ICChangeRetailerFormula> changeRetailerFormulaProvider,
      Provider<ICStorefrontBannersDataFormula> bannersDataFormulaProvider,
      Provider<Listener<ICStorefrontTransitionUpdate>> transitionListenerProvider) {
    // Assignments follow the parameter order, which in turn matches the argument order used in
    // get().
    this.analyticsProvider = analyticsProvider;
    this.resourceLocatorProvider = resourceLocatorProvider;
    this.availabilityRowFormulaProvider = availabilityRowFormulaProvider;
    this.availableServiceTypesFormulaProvider = availableServiceTypesFormulaProvider;
    this.headerFormulaProvider = headerFormulaProvider;
    this.headerLayoutFormulaProvider = headerLayoutFormulaProvider;
    this.placementListFactoryProvider = placementListFactoryProvider;
    this.loggedInConfigurationFormulaProvider = loggedInConfigurationFormulaProvider;
    this.notificationTrayUseCaseProvider = notificationTrayUseCaseProvider;
    this.pathMetricsFormulaProvider = pathMetricsFormulaProvider;
    this.placementFormulaProvider = placementFormulaProvider;
    this.serviceTypeIntegrationProvider = serviceTypeIntegrationProvider;
    this.storeViewEventIntegrationProvider = storeViewEventIntegrationProvider;
    this.upcomingDeliveryIntegrationProvider = upcomingDeliveryIntegrationProvider;
    this.trackPlacementUseCaseProvider = trackPlacementUseCaseProvider;
    this.bannerCacheKeyManagerProvider = bannerCacheKeyManagerProvider;
    this.bannerInteractorProvider = bannerInteractorProvider;
    this.pageViewIdFormulaProvider = pageViewIdFormulaProvider;
    this.storefrontBannerCacheKeyFormulaProvider = storefrontBannerCacheKeyFormulaProvider;
    this.storefrontOnLoadModalFormulaProvider = storefrontOnLoadModalFormulaProvider;
    this.storefrontEventBusProvider = storefrontEventBusProvider;
    this.changeRetailerFormulaProvider = changeRetailerFormulaProvider;
    this.bannersDataFormulaProvider = bannersDataFormulaProvider;
    this.transitionListenerProvider = transitionListenerProvider;
  }

  /**
   * Returns a new ICStorefrontFormula on each call. Results from the Providers are not validated,
   * so any null they return is passed straight to the constructor.
   */
  @Override
  public ICStorefrontFormula get() {
    // The Provider.get() calls run left to right in Java argument evaluation order, so analytics
    // is resolved first and the transition listener last. If one throws, the later Providers are
    // never called and no formula is built.
    return new ICStorefrontFormula(analyticsProvider.get(), resourceLocatorProvider.get(), availabilityRowFormulaProvider.get(), availableServiceTypesFormulaProvider.get(), headerFormulaProvider.get(), headerLayoutFormulaProvider.get(), placementListFactoryProvider.get(), loggedInConfigurationFormulaProvider.get(), notificationTrayUseCaseProvider.get(), pathMetricsFormulaProvider.get(), placementFormulaProvider.get(), serviceTypeIntegrationProvider.get(), storeViewEventIntegrationProvider.get(), upcomingDeliveryIntegrationProvider.get(), trackPlacementUseCaseProvider.get(), bannerCacheKeyManagerProvider.get(), bannerInteractorProvider.get(), pageViewIdFormulaProvider.get(), storefrontBannerCacheKeyFormulaProvider.get(), storefrontOnLoadModalFormulaProvider.get(), storefrontEventBusProvider.get(), changeRetailerFormulaProvider.get(), bannersDataFormulaProvider.get(), transitionListenerProvider.get());
  }
}

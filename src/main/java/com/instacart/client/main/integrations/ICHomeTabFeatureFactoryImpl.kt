/*
 * Builds the home tab as an ICTabFeature by pairing a state stream from a fully wired
 * ICHomeFormula with a view factory that inflates the home screen. The factory holds only a
 * fragment use case, the home dependency graph and an input use case, and each create call binds
 * the result to one fragment key. That key's tag drives the visibility checks consulted by the
 * formula and its load-id use case, and it also keys the screen's accessibility sink. Formula
 * output reaches the screen through the render function of the page instance, which is built each
 * time the view lambda runs.
 */
package com.instacart.client.main.integrations

import android.view.View
import android.view.ViewGroup
import com.instacart.client.globalhometabs.ICTabFeature
import com.instacart.client.home.retailers.ICActiveCartsRetailersUseCase
import com.instacart.client.analytics.path.ICPathMetrics
import com.instacart.client.android.ICFragmentUseCase
import com.instacart.client.globalhometabs.ICHomeTabFeatureFactory
import com.instacart.client.graphql.retailers.ICAvailableRetailerServicesRepo
import com.instacart.client.home.ICHomeBootstrapFormula
import com.instacart.client.home.ICHomeDI
import com.instacart.client.home.ICHomeFormula
import com.instacart.client.home.ICHomeLayoutRepo
import com.instacart.client.home.ICHomeLoadIdUseCase
import com.instacart.client.home.ICHomeVisibilityEvents
import com.instacart.client.home.ICLatencyTrackingFormula
import com.instacart.client.home.deferreddeeplink.ICCouponRedemptionDeferredDeeplinkFormula
import com.instacart.client.home.deferreddeeplink.ICFirebaseAnalyticsDeferredDeeplinkFormula
import com.instacart.client.home.header.ICHeaderFormula
import com.instacart.client.home.integrations.ICCategoryForwardIntegration
import com.instacart.client.home.integrations.ICHomeAnnouncementBannerIntegration
import com.instacart.client.home.integrations.ICHomeBuyItAgainIntegration
import com.instacart.client.home.integrations.ICHomeStoresOpenLateIntegration
import com.instacart.client.home.integrations.ICItemForwardIntegration
import com.instacart.client.home.integrations.ICMissingRetailerIntegration
import com.instacart.client.home.integrations.ICNewStoresIntegration
import com.instacart.client.home.integrations.ICRetailerCollectionsIntegration
import com.instacart.client.home.integrations.ICRetailersIntegration
import com.instacart.client.home.integrations.ICStartNewOrderIntegration
import com.instacart.client.home.latency.ICHomePathMetricsFormula
import com.instacart.client.home.missingretailer.ICMissingRetailerFormula
import com.instacart.client.home.retailers.ICAvailableRetailerUseCase
import com.instacart.client.home.retailers.ICHighlightedFormula
import com.instacart.client.home.retailers.ICHomeAvailableRetailersFormula
import com.instacart.client.home.retailers.ICHomeRetailersFormula
import com.instacart.client.home.retailers.ICMoreRetailersFormula
import com.instacart.client.home.retailers.ICRetailerActionRouter
import com.instacart.client.home.retailers.ICRetailerAnalytics
import com.instacart.client.home.ICHomeScreen
import com.instacart.client.layouts.ICLayoutAnalytics
import com.instacart.client.main.integrations.home.ICHomeInputUseCase
import com.instacart.client.page.analytics.ICPageAnalytics
import com.instacart.client.page.analytics.ICViewAnalyticsFormula
import com.instacart.client.page.analytics.ICViewAnalyticsTracker
import com.instacart.formula.rxjava3.toObservable
import javax.inject.Provider
import com.instacart.client.core.inflate
import com.instacart.client.core.accessibility.ICAccessibilityController
import com.instacart.client.core.di.ICAndroidDi
import com.instacart.client.globalhometabs.ICPageInstance
import com.instacart.client.home.ICHomeAdapterFactory
import com.instacart.formula.android.FragmentKey

/**
 * Only these three collaborators live on the instance. Every formula, integration, use case and
 * analytics wrapper below is constructed inside create, so two create calls produce separate
 * graphs apart from whatever objects the homeDependencies accessors themselves hand back.
 */
class ICHomeTabFeatureFactoryImpl(
    private val fragmentUseCase: ICFragmentUseCase,
    private val homeDependencies: ICHomeDI.Dependencies,
    private val inputUseCase: ICHomeInputUseCase,
) : ICHomeTabFeatureFactory {
  /**
   * Some values reach several consumers: homeVisibility goes to the formula and to
   * ICHomeLoadIdUseCase, and homeLoadUseCase() serves as homeInitUseCase and as homeShowingUseCase
   * for both deferred deeplink formulas. expressCharityToastDisplayUseCase() goes to the bootstrap
   * and to the formula, storefrontTransitionCache() to path metrics and available retailers, and
   * apolloApi() to active carts, the layout repo and the retailer services repo. Changing one of
   * these accessors therefore affects every consumer listed.
   */
  override fun create(
      key: FragmentKey,
      onRetailerChange: (String) -> Unit
  ): ICTabFeature {
    // Nothing is cached here. Each call asks the fragment use case again using key.tag, so the
    // answer matches the fragment state at the moment the formula or ICHomeLoadIdUseCase checks.
    // Because one object serves both, they always ask about the same fragment.
    val homeVisibility = object : ICHomeVisibilityEvents {
      // Open is answered by isLatestFragment for this tab's tag, so it depends on where that
      // fragment stands among the fragments the use case tracks.
      override fun isHomeOpen() = fragmentUseCase.isLatestFragment(key.tag)
      // Foreground is a separate question answered by isFragmentStarted, so the two checks can
      // disagree, and callers must not treat one as implying the other.
      override fun isHomeInForeground() = fragmentUseCase.isFragmentStarted(key.tag)
    }
    // The input is built once per create call and wraps the retailer-change callback.
    val input = inputUseCase.createInput(onRetailerChange)
    // The formula is turned into an RxJava 3 Observable driven by the input built above, and that
    // stream is the feature's state source. Each ICPageAnalytics here wraps a new
    // ICLayoutAnalytics over analyticsInterface(). The two retailer formulas each get their own
    // action router and analytics chain, built the same way, so editing one does not change the
    // other. The Provider lambdas defer their work until get() is called. For path metrics, each
    // get() reads performanceAnalyticsService() again. For view analytics, each get() builds a new
    // tracker with its own analytics chain.
    return ICTabFeature(
        ICHomeFormula(
                analyticsService = homeDependencies.analyticsInterface(),
                homeBuyItAgainIntegration = ICHomeBuyItAgainIntegration(homeBuyItAgainFormula = homeDependencies.homeBuyItAgainFormula()),
                homeAnnouncementBannerIntegration = ICHomeAnnouncementBannerIntegration(announcementBannerCarouselFormula = homeDependencies.announcementBannerCarouselFormula()),
                bootstrapFormula = ICHomeBootstrapFormula(
                    ICActiveCartsRetailersUseCase(homeDependencies.apolloApi()),
                    ICHomeLoadIdUseCase(homeVisibilityEvents = homeVisibility),
                    ICHomeLayoutRepo(apollo = homeDependencies.apolloApi()),
                    homeDependencies.expressCharityToastDisplayUseCase(),
                ),
                ebtKeyFormula = homeDependencies.ebtKeyFormula(),
                headerFormula = ICHeaderFormula(
                    pageAnalytics = ICPageAnalytics(layoutAnalytics = ICLayoutAnalytics(analyticsService = homeDependencies.analyticsInterface())),
                    cartBadgeFormula = homeDependencies.cartBadgeFormulaChild(),
                    devShortcutUseCase = homeDependencies.devShortcutUseCase(),
                    heroCarouselFormula = homeDependencies.homeHeroCarouselFormula(),
                ),
                homePathMetricsFormula = ICHomePathMetricsFormula(
                    pathMetricsFactory = ICPathMetrics.Factory(Provider { homeDependencies.performanceAnalyticsService() }),
                    storefrontTransitionCache = homeDependencies.storefrontTransitionCache(),
                ),
                homeVisibilityUseCase = homeVisibility,
                latencyTrackingFormula = ICLatencyTrackingFormula(analytics = homeDependencies.performanceAnalyticsService()),
                loggedInConfigurationFormula = homeDependencies.loggedInConfigurationFormula(),
                missingRetailerIntegration = ICMissingRetailerIntegration(missingRetailerFormula = ICMissingRetailerFormula(analytics = ICPageAnalytics(layoutAnalytics = ICLayoutAnalytics(analyticsService = homeDependencies.analyticsInterface())))),
                retailerIntegration = ICRetailersIntegration(
                    retailersFormula = ICHomeRetailersFormula(
                        highlightedFormula = ICHighlightedFormula(
                            actionRouter = ICRetailerActionRouter(
                                ICRetailerAnalytics(ICPageAnalytics(ICLayoutAnalytics(homeDependencies.analyticsInterface())))
                            ),
                            analytics = ICPageAnalytics(ICLayoutAnalytics(homeDependencies.analyticsInterface())),
                            storeRowFactory = homeDependencies.storeRowFactory(),
                        ),
                        moreRetailersFormula = ICMoreRetailersFormula(
                            actionRouter = ICRetailerActionRouter(
                                ICRetailerAnalytics(ICPageAnalytics(ICLayoutAnalytics(homeDependencies.analyticsInterface())))
                            ),
                            analytics = ICPageAnalytics(ICLayoutAnalytics(homeDependencies.analyticsInterface())),
                            storeRowFactory = homeDependencies.storeRowFactory(),
                        ),
                        highlightedRetailersFactory = homeDependencies.highlightedRetailerFactory(),
                    )
                ),
                retailerCollectionsIntegration = ICRetailerCollectionsIntegration(
                    retailerCollectionsFormula = homeDependencies.retailerCollectionsFormula(),
                    retailerCollectionsAnalytics = homeDependencies.retailerCollectionsAnalytics(),
                ),
                homeCategoriesIntegration = homeDependencies.homeCategoriesFormula(),
                viewAnalyticsFormula = ICViewAnalyticsFormula(trackerFactory = Provider { ICViewAnalyticsTracker(pageAnalytics = ICPageAnalytics(ICLayoutAnalytics(homeDependencies.analyticsInterface()))) }),
                homeYourRecipesIntegration = homeDependencies.recipeBoxFormula(),
                homeAvailableRetailersFormula = ICHomeAvailableRetailersFormula(
                    availableRetailers = ICAvailableRetailerUseCase(
                        retailersRepo = ICAvailableRetailerServicesRepo(apolloApi = homeDependencies.apolloApi()),
                        storefrontTransitionCache = homeDependencies.storefrontTransitionCache()
                    )
                ),
                homeInitUseCase = homeDependencies.homeLoadUseCase(),
                changeRetailerFormula = homeDependencies.changeRetailerFormula(),
                categoryForwardIntegration = ICCategoryForwardIntegration(
                    categoryForwardFormula = homeDependencies.categoryForwardFormula()
                ),
                firebaseAnalyticsDeferredDeeplinkFormula = ICFirebaseAnalyticsDeferredDeeplinkFormula(
                    homeShowingUseCase = homeDependencies.homeLoadUseCase(),
                    deferredDeeplinkUseCase = homeDependencies.firebaseAnalyticsDeferredDeeplinkUseCase(),
                    schedulers = homeDependencies.schedulers(),
                ),
                couponRedemptionDeferredDeeplinkFormula = ICCouponRedemptionDeferredDeeplinkFormula(
                    homeShowingUseCase = homeDependencies.homeLoadUseCase(),
                    couponRedemptionPendingDeeplinkStore = homeDependencies.couponRedemptionPendingDeeplinkStore(),
                    schedulers = homeDependencies.schedulers(),
                ),
                itemForwardIntegration = ICItemForwardIntegration(
                    itemForwardFormula = homeDependencies.itemForwardFormula()
                ),
                newStoresIntegration = ICNewStoresIntegration(newStoresFormula = homeDependencies.newStoresFormula()),
                startNewOrderIntegration = ICStartNewOrderIntegration(startNewOrderFormula = homeDependencies.startNewOrderFormula()),
                storesOpenLateIntegration = ICHomeStoresOpenLateIntegration(storesOpenLateFormula = homeDependencies.storesOpenLateFormula()),
                expressCharityToastDisplayUseCase = homeDependencies.expressCharityToastDisplayUseCase(),
                homeOnLoadModalFormula = homeDependencies.homeOnLoadModalFormula(),
                homeOnLoadModalCache = homeDependencies.homeOnLoadModalCache(),
        ).toObservable(input),
        { container: ViewGroup ->
          val view = container.inflate<View>(com.instacart.client.starmarket.R.layout.ic__home_screen)
          // ICAccessibilityController and ICHomeAdapterFactory are fetched through ICAndroidDi
          // from the inflated view's context, not from homeDependencies, so they come from
          // whatever graph that context exposes. The accessibility sink uses the same key.tag as
          // the visibility checks, which ties announcements to this tab's fragment. The layout
          // resource comes from the starmarket R class, so the home screen's views are defined
          // there rather than in this package.
          val screen = ICHomeScreen(
              rootView = view,
              accessibilitySink = ICAndroidDi.getDependency(view.context, ICAccessibilityController::class).toSink(key.tag),
              factory = ICAndroidDi.getDependency(view.context, ICHomeAdapterFactory::class)
          )
          // The page instance exposes the screen's render function and lifecycle, so the tab host
          // can push state into the screen without holding the screen type.
          ICPageInstance(
              view = view,
              render = screen.render,
              lifecycleCallback = screen
          )
        }
    )
  }
}

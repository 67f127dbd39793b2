package com.instacart.client.di

import android.content.Context
import android.os.Build
import androidx.fragment.app.FragmentActivity
import com.fasterxml.jackson.databind.ObjectMapper
import com.instacart.client.ICAdvertisingIdWorker
import com.instacart.client.ICAppInfo
import com.instacart.client.ICAppLaunchHandler
import com.instacart.client.ICAppModuleWebPageRouterFactory
import com.instacart.client.ICAppRestarterImpl
import com.instacart.client.ICApplication
import com.instacart.client.ICChecker
import com.instacart.client.ICDeviceInfo
import com.instacart.client.ICMainIntentProviderImpl
import com.instacart.client.accessibility.ICAccessibilityEnabledOverrideImpl
import com.instacart.client.address.graphql.ICAddressFromCoordinatesRepoImpl
import com.instacart.client.analytics.ICGlobalMetaIntegration
import com.instacart.client.analytics.ICGlobalMetaV2Integration
import com.instacart.client.analytics.ICV3AnalyticsTracker
import com.instacart.client.analytics.engagement.ICTrackableRowDelegateFactoryImpl
import com.instacart.client.announcementbanner.delegate.ICHomeBannerCarouselDelegateFactoryImpl
import com.instacart.client.api.ICApi
import com.instacart.client.api.ICApiServer
import com.instacart.client.api.ICApiServerImpl
import com.instacart.client.api.ICDeviceTokenStore
import com.instacart.client.api.ICHttpClientFactory
import com.instacart.client.api.ICHttpExceptionMessageParserImpl
import com.instacart.client.api.ICInstacartApiServer
import com.instacart.client.api.ICInstacartServerFactory
import com.instacart.client.api.ICRequestInstrumentation
import com.instacart.client.api.ICUnauthorizedInterceptor
import com.instacart.client.api.analytics.ICAnalyticsConnectionFactory
import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.api.analytics.ICAnalyticsService
import com.instacart.client.api.analytics.ICAnalyticsServiceImpl
import com.instacart.client.api.analytics.ICFacebookAnalytics
import com.instacart.client.api.analytics.ICFacebookAnalyticsIntegration
import com.instacart.client.api.analytics.ICFirebaseAnalyticsIntegration
import com.instacart.client.api.analytics.ICFirebaseAnalyticsService
import com.instacart.client.api.analytics.ICGlobalParametersDecorator
import com.instacart.client.api.analytics.ICPermissionsAnalytics
import com.instacart.client.api.analytics.ahoy.ICAhoyRequestInterceptor
import com.instacart.client.api.analytics.ahoy.ICAhoyService
import com.instacart.client.api.meta.ICMetaPropertiesRelay
import com.instacart.client.api.network.ICTimeoutOverrideInterceptor
import com.instacart.client.api.v2.account.ICApiCredentials
import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.apollo.ICApolloApiImpl
import com.instacart.client.apollo.ICApolloDelegateFactory
import com.instacart.client.apptheme.ICAppNightModeSetterImpl
import com.instacart.client.apptheme.ICAppThemeDefaultsImpl
import com.instacart.client.apptheme.ICAppThemePrefsStoreImpl
import com.instacart.client.apptheme.ICAppThemeUseCase
import com.instacart.client.apptheme.ICDarkModeAllowanceImpl
import com.instacart.client.apptheme.ICSystemWideDarkModeSupportCheckerImpl
import com.instacart.client.auth.ICAuthRetailerAutoSelectionFacilitator
import com.instacart.client.auth.ICDeeplinkRetailerExtractor
import com.instacart.client.auth.ICPbiSsoInfo
import com.instacart.client.auth.core.ICAuthErrorMapper
import com.instacart.client.auth.core.ICLoggedOutConfiguration
import com.instacart.client.auth.core.ICLoginAction
import com.instacart.client.auth.core.ICNavigateToStoreRouter
import com.instacart.client.auth.core.analytics.ICLoggedOutAnalyticsService
import com.instacart.client.auth.core.recaptcha.ICGoogleRecaptchaUseCaseFactory
import com.instacart.client.auth.sso.facebook.ICFacebookUseCase
import com.instacart.client.auth.sso.facebook.ICFacebookUseCaseImpl
import com.instacart.client.auth.sso.google.ICGoogleSignInOptionProvider
import com.instacart.client.auth.sso.google.ICGoogleSignInOptionProviderImpl
import com.instacart.client.auth.usecase.ICAuthV4RouterUseCase
import com.instacart.client.categorysurface.ICCategorySurfaceAdapterFactory
import com.instacart.client.categorysurface.delegates.ICPillsFlexLayoutDelegateFactory
import com.instacart.client.checkout.v3.deliverypromo.ICDeliveryPromoGridViewFactory
import com.instacart.client.collections.ICCollectionsAdapterFactory
import com.instacart.client.compose.ICLceComposableImpl
import com.instacart.client.compose.ICScaffoldComposableImpl
import com.instacart.client.compose.delegates.ICComposeDelegateFactoryImpl
import com.instacart.client.configuration.ICApiUrlInterface
import com.instacart.client.configuration.ICFetchInitialBundleUseCase
import com.instacart.client.configuration.ICFetchInitialBundleUseCaseImpl
import com.instacart.client.containeritem.carousel.ICItemCarouselAdapterDelegateFactoryImpl
import com.instacart.client.containeritem.carousel.ICItemCarouselHeaderAdapterDelegateFactoryImpl
import com.instacart.client.containeritem.carousel.ICItemCarouselPerformanceTracking
import com.instacart.client.containers.ICContainerRxFormulaImpl
import com.instacart.client.containers.ICFetchContainerUseCase
import com.instacart.client.containers.analytics.ICContainerAnalyticsServiceImpl
import com.instacart.client.containers.banners.ICGraphicsImageLoadingUseCase
import com.instacart.client.containers.di.DaggerICContainerDI_Component
import com.instacart.client.containers.ui.ICContainerGridViewFactory
import com.instacart.client.containers.ui.ICGeneralAdapterDelegateFactoryImpl
import com.instacart.client.core.ICAndroidUseCaseModule_GetActivityCounterFactory
import com.instacart.client.core.ICAppResourceLocator
import com.instacart.client.core.ICConfigurationModule_DeeplinkSchemeFactory
import com.instacart.client.core.ICConfigurationModule_ProvideAppInfoFactory
import com.instacart.client.core.ICMainIntentProvider
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.core.ICSendRequestUseCase
import com.instacart.client.core.ICSendRequestUseCaseImpl
import com.instacart.client.core.ICSnacksStyleDelegate
import com.instacart.client.core.ICStartSignedOutFlowAction
import com.instacart.client.core.ICStartSignedOutFlowActionImpl
import com.instacart.client.core.ICUncaughtExceptionHandlerWrapper
import com.instacart.client.core.ICWelcomeActivityIntentProviderImpl
import com.instacart.client.core.accessibility.ICAccessibilityService
import com.instacart.client.core.accessibility.ICHighContrastUseCase
import com.instacart.client.core.accessibility.ICHighContrastUseCaseImpl
import com.instacart.client.core.activities.ICActivityTaskDescriptionDelegate
import com.instacart.client.core.activities.ICFragmentLifecycleLogger
import com.instacart.client.core.activities.ICPostActivityStopCleanUp
import com.instacart.client.core.apiurl.ICApiUrlService
import com.instacart.client.core.dialog.ICDebugDialogDecorator
import com.instacart.client.core.dialog.ICDialogRenderModelFactory
import com.instacart.client.core.dialog.ICDialogRenderModelFactoryImpl
import com.instacart.client.core.dialog.ICSimpleEditTextEventBus
import com.instacart.client.core.legal.ICLegalDocumentRouter
import com.instacart.client.core.lifecycle.ICActivityEventManager
import com.instacart.client.core.logging.ICLoggingDenylist
import com.instacart.client.core.logging.ICLoggingManager
import com.instacart.client.core.logging.ICSentryTree
import com.instacart.client.core.network.maintenance.ICMaintenanceActivity
import com.instacart.client.core.network.maintenance.ICMaintenanceActivityComponent
import com.instacart.client.core.network.maintenance.ICMaintenanceModeUseCase
import com.instacart.client.core.network.maintenance.ICMaintenanceResponseListener
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.client.core.user.ICUserBundleRepository
import com.instacart.client.core.user.ICUserBundleRepositoryImpl
import com.instacart.client.country.ICCountryManager
import com.instacart.client.country.ICCountryService
import com.instacart.client.couponredemption.store.ICCouponRedemptionPendingDeeplinkStore
import com.instacart.client.couponredemption.store.ICCouponRedemptionPendingDeeplinkStoreImpl
import com.instacart.client.datadog.ICDataDogImpl
import com.instacart.client.debug.ICAuthDebugDecoratorImpl
import com.instacart.client.debug.dialog.ICDebugDialogDecoratorImpl
import com.instacart.client.deeplink.ICAppDeeplinkDelegate
import com.instacart.client.deeplink.ICAppDeeplinkDelegateComponent
import com.instacart.client.deeplink.ICBranchUriSanitizer
import com.instacart.client.deeplink.ICBranchUriSanitizerImpl
import com.instacart.client.deeplink.ICDeeplinkAnalyticsServiceImpl
import com.instacart.client.deeplink.ICDeeplinkDelegate
import com.instacart.client.deeplink.ICDeeplinkDelegateComponent
import com.instacart.client.deeplink.ICDeeplinkDelegateFactory
import com.instacart.client.deeplink.ICDeeplinkDelegateImpl
import com.instacart.client.deeplink.ICDeeplinkScheme
import com.instacart.client.deeplink.ICDeeplinkService
import com.instacart.client.deeplink.ICDeeplinkServiceImpl
import com.instacart.client.deeplink.ICDeeplinkUseCase
import com.instacart.client.deeplink.ICIntentUseCase
import com.instacart.client.deeplink.ICLoggedInRouterDecorator
import com.instacart.client.deeplink.ICLoggedOutDeeplinkManager
import com.instacart.client.deeplink.branch.ICBranchAnalyticsServiceImpl
import com.instacart.client.deeplink.guest.ICBranchGuestManager
import com.instacart.client.deliveryhandoff.ICCheckoutCertifiedItemsDelegateFactory
import com.instacart.client.deliveryhandoff.ICDeliveryHandoffAdapterFactory
import com.instacart.client.deliveryhandoff.delegate.ICCheckoutCertifiedItemsDelegateFactoryImpl
import com.instacart.client.doubledecker.ICDoubleDeckerAdapterDelegateFactoryImpl
import com.instacart.client.expresscreditback.ICExpressCreditBackAdapterDelegateFactoryImpl
import com.instacart.client.finishmycart.ICFinishMyCartGridViewFactory
import com.instacart.client.forter.ICForterSdkDelegate
import com.instacart.client.geo.ICRxGeocoder
import com.instacart.client.geo.ICRxGeocoderImpl
import com.instacart.client.google.autocomplete.ICAutoCompleteHandlerFactory
import com.instacart.client.google.autocomplete.ICAutoCompleteHandlerFactoryImpl
import com.instacart.client.home.ICHomeAdapterFactory
import com.instacart.client.home.carousel.ICCardCarouselDelegateFactoryImpl
import com.instacart.client.home.categories.ICHomeCategoriesRowDelegateFactoryImpl
import com.instacart.client.home.categories.ICHomeCategoryDelegateFactoryImpl
import com.instacart.client.home.categories.ICHomeCategoryLoadingDelegateFactoryImpl
import com.instacart.client.homemodules.ICHomeModulesAdapterDelegateFactoryImpl
import com.instacart.client.homemodules.ICHomeModulesAdapterFactory
import com.instacart.client.homemodules.ICHomeModulesLoadingAdapterDelegateFactoryImpl
import com.instacart.client.homemodules.ICHomeModulesLoadingAdapterFactory
import com.instacart.client.implementations.ICOkHttpModifierImpl
import com.instacart.client.itemdetails.delegates.ICProductAttributeDelegateFactory
import com.instacart.client.itemratings.delegates.ICItemDetailReviewDelegateFactoryImpl
import com.instacart.client.itemratings.delegates.ICItemDetailReviewHeaderDelegateFactoryImpl
import com.instacart.client.itemratings.reviews.ICProductReviewsAdapterFactory
import com.instacart.client.items.ICItemFeatureFlags
import com.instacart.client.items.delegates.ICItemDelegateFactoryImpl
import com.instacart.client.location.current.ICCurrentLocationUseCase
import com.instacart.client.location.search.ICFusedLocationProviderUseCase
import com.instacart.client.location.search.ICFusedLocationProviderWrapper
import com.instacart.client.location.search.ICLocationSearchPermissionsStorage
import com.instacart.client.location.search.ICLocationSearchPermissionsStore
import com.instacart.client.loggedout.ICLoggedOutFlowInfoUseCase
import com.instacart.client.loggedout.ICLoggedOutFlowInfoUseCaseImpl
import com.instacart.client.loggedout.bundle.ICCachedV3LoggedOutBundleRepo
import com.instacart.client.loggedout.bundle.ICLoggedOutUserBundleRepository
import com.instacart.client.loggedout.bundle.ICParsedBundleDataUseCase
import com.instacart.client.ministoreselector.ICMiniStoreSelectorAdapterFactory
import com.instacart.client.modules.items.details.ICProductAttributeDelegateFactoryImpl
import com.instacart.client.network.ICAcceptLanguageHeaderInterceptor
import com.instacart.client.network.ICApiHeaders
import com.instacart.client.network.ICWebPageRouterFactory
import com.instacart.client.network.ICWebViewHeaderProviderImpl
import com.instacart.client.notification.ICChannelController
import com.instacart.client.notification.ICLoggedOutPushIdFactory
import com.instacart.client.notification.ICNotificationController
import com.instacart.client.notification.ICNotificationService
import com.instacart.client.notification.ICNotificationServiceImpl
import com.instacart.client.notification.ICPushAnalytics
import com.instacart.client.notification.ICPushListenerService
import com.instacart.client.orderahead.combo.ICConfigurableItemComboContainerViewFactory
import com.instacart.client.orderahead.configurableitem.ICConfigurableItemContainerViewFactory
import com.instacart.client.orderstatus.notifications.ICNotificationCarouselDelegateFactoryImpl
import com.instacart.client.orderstatus.notifications.orderstatus.ICOrderStatusDelegateFactory
import com.instacart.client.orderstatus.notifications.postdelivery.ICPostDeliveryDelegateFactory
import com.instacart.client.performance.ICAppPerformanceAnalyticsService
import com.instacart.client.performance.ICAppPerformanceTrackingStore
import com.instacart.client.performance.ICPerformanceTrackingSamplerImpl
import com.instacart.client.permission.ICPermissionsRationaleCache
import com.instacart.client.permission.ICPermissionsStore
import com.instacart.client.permission.ICPermissionsStoreImpl
import com.instacart.client.persistence.ICConfiguration
import com.instacart.client.pickup.live.ICLiveLocationParamGenerator
import com.instacart.client.pickup.live.ICLiveTrackingUseCase
import com.instacart.client.pickup.live.ICLocationForegroundService
import com.instacart.client.quicksearch.ICQuickSearchGridViewFactory
import com.instacart.client.receipt.rate.tip.tipchangereason.ICTipReductionAdapterFactory
import com.instacart.client.referrer.ICButtonReferrerDelegate
import com.instacart.client.replacements.choice.ICPickReplacementGridViewFactory
import com.instacart.client.retailercollections.ICLoadingCardCarouselRowDelegateFactoryImpl
import com.instacart.client.retailercollections.ICLoadingRetailerCollectionsRowDelegateFactoryImpl
import com.instacart.client.retailercollections.ICLoadingRetailerRowDelegateFactoryImpl
import com.instacart.client.retailercollections.ICRetailerCollectionCardDelegateFactoryImpl
import com.instacart.client.retailercollections.ICRetailerCollectionCarouselDelegateFactoryImpl
import com.instacart.client.retailerrow.ICRetailerRowDelegateFactory
import com.instacart.client.retailerrow.ICRetailerRowDelegateFactoryImpl
import com.instacart.client.returns.core.ICReturnsAdapterFactory
import com.instacart.client.routes.ICAuthV4RouterUseCaseImpl
import com.instacart.client.storefront.ICStorefrontAdapterFactory
import com.instacart.client.toast.ICToastDelegateImpl
import com.instacart.client.toasts.ICToastRenderView
import com.instacart.client.toasts.ICToastRenderViewImpl
import com.instacart.client.ui.ICAnimationDelegate
import com.instacart.client.ui.delegates.ICCodeInputDelegateFactory
import com.instacart.client.ui.delegates.ICCodeInputDelegateFactoryImpl
import com.instacart.client.ui.delegates.ICCoreDelegateFactoryImpl
import com.instacart.client.ui.delegates.ICExternalButtonDelegateFactory
import com.instacart.client.ui.delegates.ICExternalButtonDelegateFactoryImpl
import com.instacart.client.ui.delegates.ICLoadingDelegateFactory
import com.instacart.client.ui.delegates.ICLoadingDelegateFactoryImpl
import com.instacart.client.ui.delegates.ICSingleLineLockupRowDelegateFactory
import com.instacart.client.ui.delegates.ICSingleLineLockupRowDelegateFactoryImpl
import com.instacart.client.ui.delegates.ICTileCarouselAdapterDelegateFactoryImpl
import com.instacart.client.ui.delegates.ICTileColumnAdapterDelegateFactoryImpl
import com.instacart.client.ui.delegates.collection.ICCollectionCarouselAdapterDelegateFactoryImpl
import com.instacart.client.ui.delegates.collection.ICSimpleCardCollectionAdapterDelegateFactoryImpl
import com.instacart.client.ui.disclaimer.ICDisclaimerDelegateFactoryImpl
import com.instacart.client.ui.itemcards.ICItemCardADelegateFactoryImpl
import com.instacart.client.ui.itemcards.ICItemCardBDelegateFactoryImpl
import com.instacart.client.ui.itemcards.ICItemCardBUtilImpl
import com.instacart.client.ui.itemcards.ICItemCardCDelegateFactoryImpl
import com.instacart.client.ui.itemcards.ICItemCardCarouselDelegateFactoryImpl
import com.instacart.client.flashsale.ICFlashSaleSectionRowDelegateFactoryImpl
import com.instacart.client.recipe.ui.adapters.ICImageRecipeCarouselDelegateFactoryImpl
import com.instacart.client.ui.itemcards.ICItemCardXLDelegateFactoryImpl
import com.instacart.client.ui.itemcards.grid.ICItemCardGridDelegateFactoryImpl
import com.instacart.client.ui.recyclerview.ICCarouselStateRenderViewFactoryImpl
import com.instacart.client.ui.slimbanner.ICSlimTextBannerDelegateFactoryImpl
import com.instacart.client.ujet.ICUjetController
import com.instacart.client.user.DaggerICLoggedInComponent
import com.instacart.client.user.ICApiLoginAction
import com.instacart.client.user.ICLoggedInComponent
import com.instacart.client.user.ICLoggedInModule_OrderDeliveryHostFactory
import com.instacart.client.user.ICSignedInUseCase
import com.instacart.client.youritems.ICYourItemsAdapterFactory
import com.instacart.library.ILActivityCounter
import com.instacart.library.network.ICRetrofitApiDelegateFactory
import com.instacart.library.network.ILNetworkServerConfig
import com.instacart.library.network.ILRetrofitConfiguration
import com.instacart.library.network.ILServerManager
import com.instacart.library.network.images.ICImageLoaderFactory
import dagger.Lazy
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import javax.inject.Provider
import okhttp3.OkHttpClient

/**
 * The app's object graph. Every binding is made once, when it is first asked for, and then shared
 * for the life of the graph (ICApplication.rebuildAppComponent replaces the whole graph). The
 * logged-in graph (DaggerICLoggedInComponent) is created from it for a user with an access token.
 */
class DaggerICAppComponent private constructor(
  internal val application: ICApplication,
  internal val appContext: Context,
  internal val performanceEventManager: ICActivityEventManager,
  internal val configurationPreferences: ICConfiguration,
  internal val trackingStore: ICAppPerformanceTrackingStore,
  internal val itemFeatureFlags: ICItemFeatureFlags,
) : ICAppComponent {

  // Build, device and configuration

  internal val appInfo: ICAppInfo by lazy { ICConfigurationModule_ProvideAppInfoFactory.InstanceHolder.INSTANCE.get() }
  internal val deviceTokenStore by lazy { ICDeviceTokenStore(appContext) }
  internal val deviceInfo: ICDeviceInfo by lazy {
    ICBaseModule_DeviceInfoFactory(Provider { appContext }, Provider { deviceTokenStore }, 0).get() as ICDeviceInfo
  }
  internal val objectMapper: ObjectMapper by lazy { ICApiModule_ProvideObjectMapperFactory.InstanceHolder.INSTANCE.get() as ObjectMapper }
  internal val appSchedulers: ICAppSchedulers by lazy { ICBaseModule_AppSchedulersFactory.appSchedulers() }
  internal val networkExecutor: Executor by lazy { Executors.newCachedThreadPool() }
  internal val apiUrlService: ICApiUrlInterface by lazy { ICApiUrlService(configurationPreferences) }
  internal val deeplinkScheme by lazy { ICConfigurationModule_DeeplinkSchemeFactory(Provider { appContext }, 0).get() as ICDeeplinkScheme }
  internal val apiCredentials: ICApiCredentials by lazy { ICLoggedInModule_OrderDeliveryHostFactory.apiCredentials() }

  // Network

  internal val serverManager: ILServerManager by lazy { ICApiModule_ProvideServerManagerFactory.InstanceHolder.INSTANCE.get() as ILServerManager }
  internal val apiHeaders by lazy { ICApiHeaders(appInfo, deviceInfo, configurationPreferences) }
  internal val ahoyRequestInterceptor by lazy { ICAhoyRequestInterceptor() }
  internal val unauthorizedInterceptor by lazy { ICUnauthorizedInterceptor() }
  internal val okHttpClient: OkHttpClient by lazy {
    (ICNetworkModule_BaseOkHttpClientFactory.InstanceHolder.INSTANCE.get() as OkHttpClient).newBuilder()
      .authenticator(ICApiModule_ProvideAuthenticatorFactory(Provider { appInfo }, 0).get() as okhttp3.Authenticator)
      .addInterceptor(ICAcceptLanguageHeaderInterceptor())
      .addInterceptor(ICTimeoutOverrideInterceptor())
      .addInterceptor(ahoyRequestInterceptor)
      .addInterceptor(unauthorizedInterceptor)
      .apply { ICOkHttpModifierImpl().modify(this) }
      .build()
  }
  internal val lazyOkHttpClient: Lazy<OkHttpClient> = Lazy { okHttpClient }
  internal val httpClientFactory by lazy { ICHttpClientFactory(lazyOkHttpClient) }
  internal val retrofitConfiguration by lazy {
    ILRetrofitConfiguration(apiUrlService.baseUrl, networkExecutor, objectMapper, lazyOkHttpClient, apiHeaders.headers)
  }
  internal val apiDelegateFactory by lazy {
    ICRetrofitApiDelegateFactory(httpClientFactory, ICHttpExceptionMessageParserImpl(objectMapper))
  }
  internal val serverFactory by lazy {
    ICInstacartServerFactory(
      apiDelegateFactory,
      retrofitConfiguration,
      ILNetworkServerConfig(networkExecutor, appInfo.isNetworkLoggingEnabled, false),
      serverManager
    )
  }
  internal val instacartApiServer: ICInstacartApiServer by lazy { serverFactory.create(accessToken = configurationPreferences.accessToken) }
  internal val apiServer: ICApiServer by lazy { ICApiServerImpl(instacartApiServer, appSchedulers, ICRequestInstrumentation()) }
  internal val apolloDelegateFactory by lazy { ICApolloDelegateFactory(httpClientFactory, appSchedulers) }
  internal val apolloApi: ICApolloApi by lazy {
    ICApolloApiImpl(apolloDelegateFactory.createClient(apiUrlService.graphBaseUrl, apiHeaders.headers)).also {
      it.setAuthorizationToken(configurationPreferences.accessToken)
    }
  }
  internal val api by lazy { ICApi(instacartApiServer, retrofitConfiguration, apiDelegateFactory, apolloApi, apolloDelegateFactory) }
  internal val sendRequestUseCase: ICSendRequestUseCase by lazy { ICSendRequestUseCaseImpl(apiServer, objectMapper) }
  internal val signedInUseCase by lazy { ICSignedInUseCase(configurationPreferences) }
  internal val countryManager by lazy { ICCountryManager(configurationPreferences, api) }
  internal val countryBaseUrl: ICCountryService.BaseUrl by lazy { ICBaseModule_CountryBaseUrlInterfaceFactory(Provider { apiUrlService }).get() }
  internal val userBundleRepository by lazy { ICUserBundleRepositoryImpl(instacartApiServer) }

  // Accessibility, style and theme

  internal val accessibilityService: ICAccessibilityService by lazy {
    ICAccessibilityService(appContext, configurationPreferences, ICAccessibilityEnabledOverrideImpl())
  }
  internal val animationDelegate by lazy { ICAnimationDelegate(accessibilityService, appContext) }
  internal val snacksStyleDelegate by lazy { ICSnacksStyleDelegate(appContext, accessibilityService) }
  internal val appThemeUseCase by lazy {
    ICAppThemeUseCase(
      ICAppThemePrefsStoreImpl(appContext),
      ICDarkModeAllowanceImpl(accessibilityService),
      ICSystemWideDarkModeSupportCheckerImpl(),
      ICAppNightModeSetterImpl(),
      ICAppThemeDefaultsImpl()
    )
  }
  internal val highContrastUseCase: ICHighContrastUseCase by lazy { ICHighContrastUseCaseImpl(ICAppRestarterImpl(0), accessibilityService, appThemeUseCase) }
  internal val toastRenderView by lazy { ICToastRenderViewImpl(ICToastDelegateImpl()) }
  internal val debugDialogDecorator: ICDebugDialogDecorator by lazy { ICDebugDialogDecoratorImpl() }
  internal val editTextDialogEventBus by lazy { ICSimpleEditTextEventBus() }
  internal val permissionsStore: ICPermissionsStore by lazy { ICPermissionsStoreImpl(appContext, "permissions.prefs") }
  internal val permissionsRationaleCache by lazy { ICPermissionsRationaleCache() }

  // Analytics

  internal val ahoyService by lazy { ICAhoyService(appContext, apiServer, appInfo, deviceInfo) }
  internal val firebaseAnalytics by lazy { ICFirebaseAnalyticsIntegration(appContext) }
  internal val facebookAnalytics by lazy { ICFacebookAnalyticsIntegration(appContext, apiUrlService) }
  internal val globalParametersDecorator by lazy { ICGlobalParametersDecorator(ahoyService, appContext, appInfo, deviceInfo) }
  internal val branchAnalyticsService by lazy { ICBranchAnalyticsServiceImpl(appContext, globalParametersDecorator) }
  internal val forterSdkDelegate by lazy { ICForterSdkDelegate(appInfo, ahoyService) }
  internal val analyticsService: ICAnalyticsService by lazy {
    ICAnalyticsServiceImpl(
      appContext,
      accessibilityService,
      ahoyService,
      firebaseAnalytics,
      facebookAnalytics,
      branchAnalyticsService,
      globalParametersDecorator,
      forterSdkDelegate,
      appInfo,
      ICAnalyticsConnectionFactory()
    )
  }
  internal val performanceTrackingSampler by lazy { ICPerformanceTrackingSamplerImpl() }
  internal val performanceAnalyticsService by lazy { ICAppPerformanceAnalyticsService(analyticsService, trackingStore, performanceTrackingSampler) }
  internal val metaPropertiesRelay by lazy { ICMetaPropertiesRelay() }

  // Launch

  internal val channelController by lazy { ICChannelController(appContext) }
  internal val dataDog by lazy { ICDataDogImpl() }
  internal val appLaunchHandler by lazy {
    ICAppLaunchHandler(
      appInfo,
      ICButtonReferrerDelegate(),
      configurationPreferences,
      channelController,
      ICLoggingManager(appInfo, dataDog, ICSentryTree(appInfo, apiUrlService, appContext), ICLoggingDenylist()),
      forterSdkDelegate,
      ICUjetController(),
      dataDog,
      ICImageLoaderFactory(appContext, lazyOkHttpClient)
    )
  }
  internal val activityCounter by lazy { ICAndroidUseCaseModule_GetActivityCounterFactory.InstanceHolder.INSTANCE.get() as ILActivityCounter }
  internal val scopeManager by lazy {
    ICAppComponentScopeManager(
      appContext,
      ahoyService,
      ahoyRequestInterceptor,
      activityCounter,
      ICMaintenanceResponseListener(appContext, serverManager, ICMaintenanceModeUseCase(apiServer)),
      ICPostActivityStopCleanUp(analyticsService, serverManager),
      ICUncaughtExceptionHandlerWrapper(),
      ICGlobalMetaIntegration(apiServer, analyticsService, metaPropertiesRelay),
      ICGlobalMetaV2Integration(instacartApiServer, analyticsService, metaPropertiesRelay),
      ICFragmentLifecycleLogger(),
      performanceAnalyticsService,
      ICActivityTaskDescriptionDelegate(),
      ICPermissionsAnalytics(appInfo, deviceInfo, channelController, permissionsStore, apiServer),
      toastRenderView,
      serverManager
    )
  }

  // Deeplinks and navigation

  internal val webPageRouterFactory by lazy { ICAppModuleWebPageRouterFactory(ICWebViewHeaderProviderImpl(configurationPreferences)) }
  internal val mainIntentProvider: ICMainIntentProvider by lazy { ICMainIntentProviderImpl() }
  internal val branchUriSanitizer: ICBranchUriSanitizer by lazy { ICBranchUriSanitizerImpl() }
  internal val deeplinkService by lazy { ICDeeplinkServiceImpl(appContext, configurationPreferences, apiUrlService) }
  internal val deeplinkAnalyticsService by lazy { ICDeeplinkAnalyticsServiceImpl(analyticsService) }
  internal val loggedInRouterDecorator by lazy { ICLoggedInRouterDecorator(deeplinkScheme) }
  internal val intentUseCase by lazy {
    ICIntentUseCase(appContext, ahoyService, analyticsService, deeplinkAnalyticsService, deeplinkService, loggedInRouterDecorator, appInfo)
  }
  internal val loggedOutDeeplinkManager by lazy { ICLoggedOutDeeplinkManager() }
  internal val branchGuestManager by lazy { ICBranchGuestManager(configurationPreferences, apiServer, analyticsService, objectMapper) }
  internal val couponRedemptionPendingDeeplinkStore by lazy { ICCouponRedemptionPendingDeeplinkStoreImpl(appContext) }
  internal val startSignedOutFlowAction by lazy { ICStartSignedOutFlowActionImpl(ICWelcomeActivityIntentProviderImpl(), serverManager) }
  internal val authV4RouterUseCase by lazy { ICAuthV4RouterUseCaseImpl() }

  // Location

  internal val geocoder: ICRxGeocoder by lazy { ICRxGeocoderImpl(appContext) }
  internal val fusedLocationProviderUseCase by lazy { ICFusedLocationProviderUseCase(Provider { ICFusedLocationProviderWrapper(appContext) }) }
  internal val currentLocationUseCase by lazy {
    ICCurrentLocationUseCase(ICAddressFromCoordinatesRepoImpl(apolloApi), performanceEventManager, countryManager, geocoder, fusedLocationProviderUseCase)
  }
  internal val locationSearchPermissionsStore by lazy { ICLocationSearchPermissionsStorage(appContext) }
  internal val notificationController by lazy { ICNotificationController(appContext, objectMapper, apiUrlService, appInfo) }

  // Signed-out flow

  internal val loggedOutFlowInfoUseCase by lazy {
    ICLoggedOutFlowInfoUseCaseImpl(
      ICParsedBundleDataUseCase(performanceEventManager, countryManager, ICCachedV3LoggedOutBundleRepo(ICLoggedOutUserBundleRepository(apiServer)))
    )
  }

  // View factories shared by the feature screens

  internal val trackableRowDelegateFactory by lazy { ICTrackableRowDelegateFactoryImpl(appSchedulers) }
  internal val carouselStateRenderViewFactory by lazy { ICCarouselStateRenderViewFactoryImpl() }
  internal val cardCarouselDelegateFactory by lazy { ICCardCarouselDelegateFactoryImpl(trackableRowDelegateFactory, carouselStateRenderViewFactory) }
  internal val loadingRetailerRowDelegateFactory by lazy { ICLoadingRetailerRowDelegateFactoryImpl() }
  internal val loadingCardCarouselRowDelegateFactory by lazy { ICLoadingCardCarouselRowDelegateFactoryImpl() }
  internal val retailerCollectionCarouselDelegateFactory by lazy {
    ICRetailerCollectionCarouselDelegateFactoryImpl(cardCarouselDelegateFactory, ICRetailerCollectionCardDelegateFactoryImpl())
  }
  internal val itemCardBDelegateFactory by lazy { ICItemCardBDelegateFactoryImpl(trackableRowDelegateFactory, ICItemCardBUtilImpl()) }
  internal val itemCardADelegateFactory by lazy { ICItemCardADelegateFactoryImpl(trackableRowDelegateFactory) }
  internal val itemCardCarouselDelegateFactory by lazy { ICItemCardCarouselDelegateFactoryImpl(carouselStateRenderViewFactory, itemCardADelegateFactory) }
  internal val itemDelegateFactory by lazy { ICItemDelegateFactoryImpl() }
  internal val itemCarouselAdapterDelegateFactory by lazy { ICItemCarouselAdapterDelegateFactoryImpl(itemDelegateFactory) }
  internal val itemCarouselHeaderAdapterDelegateFactory by lazy { ICItemCarouselHeaderAdapterDelegateFactoryImpl() }
  internal val tileColumnAdapterDelegateFactory by lazy { ICTileColumnAdapterDelegateFactoryImpl() }
  internal val homeBannerCarouselDelegateFactory by lazy { ICHomeBannerCarouselDelegateFactoryImpl(trackableRowDelegateFactory) }
  internal val singleLineLockupRowDelegateFactory by lazy { ICSingleLineLockupRowDelegateFactoryImpl() }
  internal val containerGridViewFactory by lazy { ICContainerGridViewFactory() }
  internal val generalAdapterDelegateFactory by lazy { ICGeneralAdapterDelegateFactoryImpl() }
  internal val containerFormulaFactory by lazy { DaggerICContainerDI_Component(this).iCContainerFormulaImplFactory() }

  private var advertisingIdWorker: ICAdvertisingIdWorker? = null

  fun scopeManager(): ICAppComponentScopeManager = scopeManager

  fun inject(daggerManager: ICDaggerManager) {
    daggerManager.appScopeManager = scopeManager
    daggerManager.advertisingIdWorked = advertisingIdWorker ?: ICAdvertisingIdWorker(appContext, networkExecutor, api).also { advertisingIdWorker = it }
  }

  fun ICDeeplinkDelegateComponentBuilder(): ICDeeplinkDelegateComponent.Builder = DeeplinkDelegateComponentBuilder()

  override fun accessibilityManager() = accessibilityService
  override fun accessibilityService() = accessibilityService
  override fun ahoyService() = ahoyService
  override fun analyticsInterface(): ICAnalyticsInterface = analyticsService
  override fun analyticsService() = analyticsService
  override fun animationDelegate() = animationDelegate
  override fun apiCredentials() = apiCredentials
  override fun apiServer() = apiServer
  override fun apolloApi() = apolloApi
  override fun appDeeplinkDelegateBuilder(): ICAppDeeplinkDelegateComponent.Builder = AppDeeplinkDelegateComponentBuilder()
  override fun appInfo() = appInfo
  override fun appLaunchHandler() = appLaunchHandler
  override fun appOpenedEventUseCase() = performanceEventManager
  override fun appSchedulers() = appSchedulers
  override fun appThemeUseCase() = appThemeUseCase
  override fun authDebugDecorator() = ICAuthDebugDecoratorImpl()
  override fun authDebugDialogDecorator() = debugDialogDecorator
  override fun authErrorMapper() = ICAuthErrorMapper(ICAppResourceLocator(appContext))
  override fun authRetailerAutoSelectionFacilitator() = ICAuthRetailerAutoSelectionFacilitator()
  override fun authV4RouterUseCase(): ICAuthV4RouterUseCase = authV4RouterUseCase
  override fun autoCompleteHandlerFactory(): ICAutoCompleteHandlerFactory = ICAutoCompleteHandlerFactoryImpl(appContext)
  override fun baseUrl() = countryBaseUrl
  override fun branchUriSanitizer() = branchUriSanitizer
  override fun categorySurfaceAdapterFactory() = ICCategorySurfaceAdapterFactory(
    ICPillsFlexLayoutDelegateFactory(),
    loadingRetailerRowDelegateFactory,
    loadingCardCarouselRowDelegateFactory,
    ICLoadingRetailerCollectionsRowDelegateFactoryImpl(),
    trackableRowDelegateFactory,
    retailerCollectionCarouselDelegateFactory,
    ICExpressCreditBackAdapterDelegateFactoryImpl()
  )
  override fun changeCountryActionSink() = countryManager
  override fun checker() = ICChecker(appInfo)
  override fun checkoutCertifiedItemsDelegate(): ICCheckoutCertifiedItemsDelegateFactory = ICCheckoutCertifiedItemsDelegateFactoryImpl()
  override fun codeInputDelegateFactory(): ICCodeInputDelegateFactory = ICCodeInputDelegateFactoryImpl()
  override fun collectionsAdapterFactory() =
    ICCollectionsAdapterFactory(itemCardBDelegateFactory, itemCardCarouselDelegateFactory, trackableRowDelegateFactory, ICFlashSaleSectionRowDelegateFactoryImpl(itemCardCarouselDelegateFactory, ICItemCardXLDelegateFactoryImpl(trackableRowDelegateFactory)))
  override fun configurableItemContainerViewFactory() =
    ICConfigurableItemContainerViewFactory(containerGridViewFactory, ICDisclaimerDelegateFactoryImpl(ICComposeDelegateFactoryImpl(ICScaffoldComposableImpl(ICLceComposableImpl()))))
  override fun configurableItemGridViewFactory() =
    ICConfigurableItemComboContainerViewFactory(containerGridViewFactory, itemDelegateFactory, itemCarouselAdapterDelegateFactory, itemCarouselHeaderAdapterDelegateFactory)
  override fun configuration() = configurationPreferences
  override fun confirmRenderModelFactory(): ICDialogRenderModelFactory = ICDialogRenderModelFactoryImpl()
  override fun containerAnalyticsService() = ICContainerAnalyticsServiceImpl(analyticsService)
  override fun containerGridViewFactory() = containerGridViewFactory
  override fun containerRxFormula() = ICContainerRxFormulaImpl(containerFormulaFactory)
  override fun fetchContainerUseCase() = ICFetchContainerUseCase(apiServer)
  override fun context() = appContext
  override fun countryServiceBaseUrl() = countryBaseUrl
  override fun couponRedemptionPendingDeeplinkStore(): ICCouponRedemptionPendingDeeplinkStore = couponRedemptionPendingDeeplinkStore
  override fun currentLocationUseCase() = currentLocationUseCase
  override fun deeplinkDelegateBuilder(): ICDeeplinkDelegateComponent.Builder = DeeplinkDelegateComponentBuilder()
  override fun deeplinkDelegateFactory(): ICDeeplinkDelegate.Factory = ICDeeplinkDelegateFactory(ICDeeplinkDelegateComponentBuilderProvider(this))
  override fun deeplinkRetailerExtractor() = ICDeeplinkRetailerExtractor(loggedOutDeeplinkManager)
  override fun deeplinkService(): ICDeeplinkService = deeplinkService
  override fun deliveryHandoffAdapterFactory() = ICDeliveryHandoffAdapterFactory()
  override fun deliveryPromoGridViewFactory() = ICDeliveryPromoGridViewFactory(containerGridViewFactory, itemDelegateFactory)
  override fun editTextDialogEventBus() = editTextDialogEventBus
  override fun externalButtonDelegateFactory(): ICExternalButtonDelegateFactory = ICExternalButtonDelegateFactoryImpl()
  override fun facebookAnalytics(): ICFacebookAnalytics = facebookAnalytics
  override fun fetchInitialBundleUseCase(): ICFetchInitialBundleUseCase = ICFetchInitialBundleUseCaseImpl(userBundleRepository)
  override fun finishMyCartGridViewFactory() =
    ICFinishMyCartGridViewFactory(containerGridViewFactory, itemCarouselAdapterDelegateFactory, itemDelegateFactory, itemCarouselHeaderAdapterDelegateFactory)
  override fun firebaseAnalyticsService(): ICFirebaseAnalyticsService = firebaseAnalytics
  override fun geocoder() = geocoder
  override fun googleRecaptchaUseCaseFactory() = ICGoogleRecaptchaUseCaseFactory()
  override fun googleSignInOptionProvider(): ICGoogleSignInOptionProvider = ICGoogleSignInOptionProviderImpl(appContext)
  override fun facebookUseCase(): ICFacebookUseCase = ICFacebookUseCaseImpl(appContext)
  override fun graphicsImageLoadingUseCase() = ICGraphicsImageLoadingUseCase()
  override fun highContrastUseCase() = highContrastUseCase
  override fun homeAdapterFactory() = ICHomeAdapterFactory(
    ICHomeModulesAdapterDelegateFactoryImpl(ICHomeModulesAdapterFactory(trackableRowDelegateFactory)),
    ICHomeModulesLoadingAdapterDelegateFactoryImpl(ICHomeModulesLoadingAdapterFactory()),
    homeBannerCarouselDelegateFactory,
    ICCoreDelegateFactoryImpl(),
    trackableRowDelegateFactory,
    loadingRetailerRowDelegateFactory,
    loadingCardCarouselRowDelegateFactory,
    ICNotificationCarouselDelegateFactoryImpl(cardCarouselDelegateFactory, ICPostDeliveryDelegateFactory(), ICOrderStatusDelegateFactory()),
    retailerCollectionCarouselDelegateFactory,
    ICHomeCategoriesRowDelegateFactoryImpl(
      trackableRowDelegateFactory,
      ICHomeCategoryDelegateFactoryImpl(),
      ICHomeCategoryLoadingDelegateFactoryImpl(),
      carouselStateRenderViewFactory
    ),
    tileColumnAdapterDelegateFactory,
    itemCardCarouselDelegateFactory
  )
  override fun inject(service: ICPushListenerService) {
    service.analyticsService = pushAnalytics()
    service.notificationFactory = notificationController
  }
  override fun inject(service: ICLocationForegroundService) {
    service.liveTracking = ICLiveTrackingUseCase(
      appContext,
      objectMapper,
      ICLiveLocationParamGenerator(appContext),
      sendRequestUseCase,
      apiUrlService,
      fusedLocationProviderUseCase,
      analyticsService
    )
    service.objectMapper = objectMapper
    service.notificationController = notificationController
  }
  override fun instacartApiServer() = instacartApiServer
  override fun intentUseCase() = intentUseCase
  override fun itemCarouselPerformanceTracking() = ICItemCarouselPerformanceTracking(analyticsService, performanceTrackingSampler)
  override fun legalDocumentRouter() = ICLegalDocumentRouter(apiUrlService, webPageRouterFactory)
  override fun loadingDelegateFactory(): ICLoadingDelegateFactory = ICLoadingDelegateFactoryImpl()
  override fun locationSearchPermissionsStore(): ICLocationSearchPermissionsStore = locationSearchPermissionsStore
  override fun loggedInComponent(): ICLoggedInComponent = DaggerICLoggedInComponent(this)
  override fun loggedOutAnalyticsService(): ICLoggedOutAnalyticsService = analyticsService
  override fun loggedOutConfiguration() = ICLoggedOutConfiguration(appInfo)
  override fun loggedOutFlowInfoUseCase(): ICLoggedOutFlowInfoUseCase = loggedOutFlowInfoUseCase
  override fun loggedOutPushIdFactory() = ICLoggedOutPushIdFactory()
  override fun loginAction(): ICLoginAction = ICApiLoginAction(configurationPreferences, api)
  override fun mainIntentProvider() = mainIntentProvider
  override fun maintenanceActivityBuilder(): ICMaintenanceActivityComponent.Builder = MaintenanceActivityComponentBuilder()
  override fun miniStoreSelectorAdapterFactory() = ICMiniStoreSelectorAdapterFactory(trackableRowDelegateFactory)
  override fun navigateToStoreRouter() = ICNavigateToStoreRouter(mainIntentProvider)
  override fun notificationService(): ICNotificationService =
    ICNotificationServiceImpl(appContext, appInfo, channelController, configurationPreferences, deviceInfo, serverFactory, instacartApiServer, signedInUseCase)
  override fun objectMapper() = objectMapper
  override fun pbiSsoInfo() = ICPbiSsoInfo()
  override fun permissionsRationaleCache() = permissionsRationaleCache
  override fun permissionsStore() = permissionsStore
  override fun pickReplacementGridViewFactory() = ICPickReplacementGridViewFactory(containerGridViewFactory, itemDelegateFactory)
  override fun productAttributeDelegateFactory(): ICProductAttributeDelegateFactory = ICProductAttributeDelegateFactoryImpl()
  override fun productReviewsAdapterFactory() =
    ICProductReviewsAdapterFactory(ICItemDetailReviewHeaderDelegateFactoryImpl(), ICItemDetailReviewDelegateFactoryImpl())
  override fun pushAnalytics() = ICPushAnalytics(analyticsService)
  override fun quickSearchGridViewFactory() = ICQuickSearchGridViewFactory(containerGridViewFactory, itemDelegateFactory)
  override fun resourceLocator(): ICResourceLocator = ICAppResourceLocator(appContext)
  override fun retailerRowDelegateFactory(): ICRetailerRowDelegateFactory = ICRetailerRowDelegateFactoryImpl()
  override fun returnsAdapterFactory() = ICReturnsAdapterFactory(generalAdapterDelegateFactory)
  override fun sendRequestUseCase() = sendRequestUseCase
  override fun serverManager() = serverManager
  override fun singleLineLockupDelegateFactory(): ICSingleLineLockupRowDelegateFactory = singleLineLockupRowDelegateFactory
  override fun snacksStyleDelegate() = snacksStyleDelegate
  override fun startSignedOutFlowAction(): ICStartSignedOutFlowAction = startSignedOutFlowAction
  override fun storefrontAdapterFactory() = ICStorefrontAdapterFactory(
    itemCardCarouselDelegateFactory,
    ICItemCardGridDelegateFactoryImpl(itemCardBDelegateFactory),
    trackableRowDelegateFactory,
    singleLineLockupRowDelegateFactory,
    ICTileCarouselAdapterDelegateFactoryImpl(),
    ICCollectionCarouselAdapterDelegateFactoryImpl(ICSimpleCardCollectionAdapterDelegateFactoryImpl(), carouselStateRenderViewFactory),
    tileColumnAdapterDelegateFactory,
    ICImageRecipeCarouselDelegateFactoryImpl(),
    ICSlimTextBannerDelegateFactoryImpl(),
    ICDoubleDeckerAdapterDelegateFactoryImpl(itemCardADelegateFactory),
    homeBannerCarouselDelegateFactory
  )
  override fun tipReductionAdapterFactory() = ICTipReductionAdapterFactory(generalAdapterDelegateFactory)
  override fun toastRenderView(): ICToastRenderView = toastRenderView
  override fun userBundleRepository(): ICUserBundleRepository = userBundleRepository
  override fun userSelectedCountrySource() = countryManager
  override fun v3AnalyticsTracker(): ICV3AnalyticsTracker = analyticsService
  override fun webPageRouterFactory(): ICWebPageRouterFactory = webPageRouterFactory
  override fun yourItemsAdapterFactory() =
    ICYourItemsAdapterFactory(itemCardBDelegateFactory, ICItemCardCDelegateFactoryImpl(trackableRowDelegateFactory), itemCardCarouselDelegateFactory, trackableRowDelegateFactory)

  /**
   * A deeplink delegate for one activity and its listener.
   */
  private inner class DeeplinkDelegateComponentBuilder : ICDeeplinkDelegateComponent.Builder {
    private var activity: FragmentActivity? = null
    private var listener: ICDeeplinkDelegate.Listener? = null

    override fun activity(activity: FragmentActivity) = apply { this.activity = activity }

    override fun listener(listener: ICDeeplinkDelegate.Listener) = apply { this.listener = listener }

    override fun build(): ICDeeplinkDelegateComponent {
      val activity = checkNotNull(activity) { "activity must be set" }
      val listener = checkNotNull(listener) { "listener must be set" }
      val delegate = createDeeplinkDelegate(activity, listener)
      return object : ICDeeplinkDelegateComponent {
        override fun deeplinkDelegate() = delegate
      }
    }
  }

  private fun createDeeplinkDelegate(activity: FragmentActivity, listener: ICDeeplinkDelegate.Listener): ICDeeplinkDelegateImpl {
    return ICDeeplinkDelegateImpl(
      ahoyService,
      branchAnalyticsService,
      ICDeeplinkUseCase(intentUseCase),
      deeplinkService,
      ICButtonReferrerDelegate(),
      activity,
      listener,
      branchGuestManager,
      signedInUseCase,
      deeplinkAnalyticsService,
      loggedOutDeeplinkManager
    )
  }

  /**
   * The deeplink delegate of the main activity, which also holds links that wait for a log in.
   */
  private inner class AppDeeplinkDelegateComponentBuilder : ICAppDeeplinkDelegateComponent.Builder {
    private var activity: FragmentActivity? = null
    private var listener: ICDeeplinkDelegate.Listener? = null

    override fun activity(activity: FragmentActivity) = apply { this.activity = activity }

    override fun listener(listener: ICDeeplinkDelegate.Listener) = apply { this.listener = listener }

    override fun build(): ICAppDeeplinkDelegateComponent {
      val activity = checkNotNull(activity) { "activity must be set" }
      val listener = checkNotNull(listener) { "listener must be set" }
      val delegate = ICAppDeeplinkDelegate(
        ICDeeplinkUseCase(intentUseCase),
        createDeeplinkDelegate(activity, listener),
        signedInUseCase,
        loggedOutDeeplinkManager,
        branchGuestManager,
        couponRedemptionPendingDeeplinkStore,
        loggedInRouterDecorator
      )
      return object : ICAppDeeplinkDelegateComponent {
        override fun delegate() = delegate
      }
    }
  }

  private inner class MaintenanceActivityComponentBuilder : ICMaintenanceActivityComponent.Builder {
    override fun build(): ICMaintenanceActivityComponent {
      return object : ICMaintenanceActivityComponent {
        override fun inject(activity: ICMaintenanceActivity) {
          activity.mainIntentProvider = mainIntentProvider
        }
      }
    }
  }

  class Builder internal constructor() {
    private var application: ICApplication? = null
    private var appContext: Context? = null
    private var performanceEventManager: ICActivityEventManager? = null
    private var configurationPreferences: ICConfiguration? = null
    private var trackingStore: ICAppPerformanceTrackingStore? = null
    private var itemFeatureFlags: ICItemFeatureFlags? = null

    fun application(application: ICApplication) = apply { this.application = application }
    fun appContext(appContext: Context) = apply { this.appContext = appContext }
    fun performanceEventManager(manager: ICActivityEventManager) = apply { this.performanceEventManager = manager }
    fun configurationPreferences(configuration: ICConfiguration) = apply { this.configurationPreferences = configuration }
    fun trackingStore(trackingStore: ICAppPerformanceTrackingStore) = apply { this.trackingStore = trackingStore }
    fun itemFeatureFlags(itemFeatureFlags: ICItemFeatureFlags) = apply { this.itemFeatureFlags = itemFeatureFlags }

    fun build() = DaggerICAppComponent(
      checkNotNull(application) { "application must be set" },
      checkNotNull(appContext) { "appContext must be set" },
      checkNotNull(performanceEventManager) { "performanceEventManager must be set" },
      checkNotNull(configurationPreferences) { "configurationPreferences must be set" },
      checkNotNull(trackingStore) { "trackingStore must be set" },
      checkNotNull(itemFeatureFlags) { "itemFeatureFlags must be set" },
    )
  }

  companion object {
    @JvmStatic
    fun builder() = Builder()
  }
}

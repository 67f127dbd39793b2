package com.instacart.client.user

import android.content.Context
import com.instacart.client.api.ICInstacartApiServer
import com.instacart.client.containers.ICFetchContainerUseCase
import com.instacart.client.browse.containers.ICBrowseContainerGridViewFactory
import com.instacart.client.browse.containers.ICBrowseContainerGridViewFactoryImpl
import com.instacart.client.containeritem.grid.ICContainerGridColumnConfigImpl
import com.instacart.client.containers.banners.ICGraphicsBannerDelegateFactoryImpl
import com.instacart.client.containers.banners.ICImageBannerDelegateFactoryImpl
import com.instacart.client.containers.grid.ICContainerAdapterFactory
import com.instacart.client.modules.items.featured.ICFeaturedItemDelegateFactory
import com.instacart.client.receipt.orderchanges.chat.ICChatFirebaseUseCase
import com.instacart.client.receipt.orderchanges.chat.ICChatFirebaseUseCaseImpl
import com.instacart.client.ICMainActivity
import com.instacart.formula.android.ActivityStoreContext
import com.instacart.client.containers.analytics.ICContainerAnalyticsPresenter
import com.instacart.analytics.mrc.ICMRCAnalyticsTrackerImpl
import com.instacart.client.ICAppInfo
import com.instacart.client.ICAppModule_ProvideAppVersionFactory
import com.instacart.client.ICAppVersion
import com.instacart.client.ICLoggedInCacheWarmupHandler
import com.instacart.client.ICUnauthorizedResponseHandler
import com.instacart.client.accessibility.ICAccessibilityManager
import com.instacart.client.account.ICAccountService
import com.instacart.client.account.ICAccountServiceImpl
import com.instacart.client.account.notifications.ICAccountNotificationSettingsUseCase
import com.instacart.client.account.notifications.ICAccountNotificationSettingsUseCaseImpl
import com.instacart.client.account.notifications.ICMarketingPushNotificationIntegration
import com.instacart.client.account.notifications.ICMarketingSmsSingleSettingFormula
import com.instacart.client.account.notifications.ICNotificationSettingMessageFactory
import com.instacart.client.account.notifications.ICNotificationSettingsFormula
import com.instacart.client.account.notifications.ICNotificationSettingsManager
import com.instacart.client.account.notifications.ICSingleSettingFormula
import com.instacart.client.account.notifications.analytics.ICNotificationSettingsAnalyticsService
import com.instacart.client.account.notifications.network.ICEnableSmsUpdateNotificationSettingsWorker
import com.instacart.client.account.notifications.network.ICSaveSettingRepo
import com.instacart.client.account.notifications.network.ICUpdateNotificationSettingsWorker
import com.instacart.client.analytics.ICPerformanceAnalyticsService
import com.instacart.client.analytics.ICV3AnalyticsTracker
import com.instacart.client.analytics.path.ICPathMetrics
import com.instacart.client.api.ICApiServer
import com.instacart.client.api.account.notifications.ICNotificationSettingsRepo
import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.api.analytics.ICFacebookAnalytics
import com.instacart.client.api.analytics.ICFirebaseAnalyticsService
import com.instacart.client.api.analytics.ICPermissionsAnalytics
import com.instacart.client.api.checkout.v3.ICPaymentsRepoImpl
import com.instacart.client.payment.ICCreditCardCreator
import com.instacart.client.payment.ICStripeTokenUseCase
import com.instacart.client.payment.ICStripeUseCase
import com.instacart.client.api.receipt.rate.ICRatingDetailsUseCase
import com.instacart.client.api.store.ICRequestStore
import com.instacart.client.api.store.ICRequestStoreImpl
import com.instacart.client.api.v2.account.ICOrderV2Repo
import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.autosuggest.ICAutosuggestConversionStore
import com.instacart.client.autosuggest.ICAutosuggestRepo
import com.instacart.client.backgroundactions.ICBackgroundActionUseCase
import com.instacart.client.browse.containers.ICModuleViewEventTracker
import com.instacart.client.browse.notification.ICBrowseTransientNotificationManager
import com.instacart.client.browse.notification.ICCartEventProducer
import com.instacart.client.browse.orders.ICDataDependenciesUseCaseImpl
import com.instacart.client.browse.orders.ICOrderChangesFirebaseUseCaseImpl
import com.instacart.client.browse.orders.ICOrderItemUpdateServiceImpl
import com.instacart.client.browse.orders.ICOrderMemoryCache
import com.instacart.client.browse.orders.ICOrderService
import com.instacart.client.browse.orders.ICOrderV2Formula
import com.instacart.client.browse.orders.ICOrderV2RepoImpl
import com.instacart.client.browse.orders.ICRatingDetailsUseCaseImpl
import com.instacart.client.browse.orders.ICReceiptLinkUseCase
import com.instacart.client.browse.orders.ICRefreshOrderUseCase
import com.instacart.client.callout.ICCalloutService
import com.instacart.client.cart.ICCartActionView
import com.instacart.client.cart.ICCartBadgeConfigProducer
import com.instacart.client.cart.ICCartBadgeConfigProducerImpl
import com.instacart.client.cart.ICCartItemCountAnalyticsIntegration
import com.instacart.client.cart.ICCartMemoryCache
import com.instacart.client.cart.ICCartSaveQuantityHandler
import com.instacart.client.cart.ICCartService
import com.instacart.client.cart.ICItemCartUseCaseImpl
import com.instacart.client.cart.ICReplacementUpdateHandler
import com.instacart.client.charity.ICBeamInterface
import com.instacart.client.checkout.v2.ICAlcoholTermsService
import com.instacart.client.collectionhub.coachmark.ICCollectionHubCoachmarkHandler
import com.instacart.client.collectionhub.store.ICCollectionHubStore
import com.instacart.client.collectionhub.store.ICCollectionHubStoreImpl
import com.instacart.client.compose.ICLceComposableImpl
import com.instacart.client.compose.ICScaffoldComposable
import com.instacart.client.compose.ICScaffoldComposableImpl
import com.instacart.client.compose.delegates.ICComposeDelegateFactory
import com.instacart.client.compose.delegates.ICComposeDelegateFactoryImpl
import com.instacart.client.configuration.ICFeatureFlagProvider
import com.instacart.client.configuration.ICLoggedInAppConfigurationService
import com.instacart.client.configuration.ICLoggedInConfigurationUseCase
import com.instacart.client.containers.ICContainerRxFormula
import com.instacart.client.containers.ICLoggedInContainerFormula
import com.instacart.client.containers.ICSubmoduleGridFormula
import com.instacart.client.containers.ICSubmoduleGridFormulaImpl
import com.instacart.client.containers.analytics.ICContainerAnalyticsService
import com.instacart.client.containers.grid.ICAsyncDependencyServiceImpl
import com.instacart.client.containers.params.ICLoggedInContainerParameterUseCase
import com.instacart.client.containers.ui.ICGeneralAdapterDelegateFactory
import com.instacart.client.core.ICAndroidMainThread
import com.instacart.client.core.ICAndroidMainThreadLogger
import com.instacart.client.core.ICMainThreadExecutor
import com.instacart.client.core.ICMainThreadLogger
import com.instacart.client.core.ICRefreshTimerUseCase
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.core.ICSendRequestUseCase
import com.instacart.client.core.accessibility.ICAccessibilityController
import com.instacart.client.core.apiurl.ICApiUrlService
import com.instacart.client.core.commondata.network.ICV2BundleRepo
import com.instacart.client.core.dialog.ICDialogRenderModelFactory
import com.instacart.client.core.dialog.ICDialogRouter
import com.instacart.client.core.dialog.ICDialogRouterImpl
import com.instacart.client.core.dialog.ICSimpleEditTextEventBus
import com.instacart.client.core.legal.ICAlcoholTermFormula
import com.instacart.client.core.legal.ICAlcoholTermsScreenPresenter
import com.instacart.client.core.logging.ICLoggingDenylist
import com.instacart.client.core.logging.ICLoggingManager
import com.instacart.client.core.logging.ICSentryTree
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.client.core.user.ICUserBundleManager
import com.instacart.client.core.user.ICUserBundleManagerImpl
import com.instacart.client.core.user.ICUserBundleReducers
import com.instacart.client.core.user.ICV2BundleManager
import com.instacart.client.country.ICCountryService
import com.instacart.client.datadependencies.ICDataDependenciesUseCase
import com.instacart.client.deals.ICDealsStoreImpl
import com.instacart.client.departments.ICDepartmentsAnalytics
import com.instacart.client.di.DaggerICAppComponent
import com.instacart.client.expresscreditback.prefs.ICExpressCreditBackPickupDialogHelperImpl
import com.instacart.client.expressusecases.ICExpressCharityToastDisplayUseCase
import com.instacart.client.expressusecases.ICExpressCharityToastDisplayUseCaseImpl
import com.instacart.client.expressusecases.ICExpressOnSubscribeUseCase
import com.instacart.client.expressusecases.ICExpressOnSubscribeUseCaseImpl
import com.instacart.client.expressusecases.ICExpressPickupTooltipUseCase
import com.instacart.client.expressusecases.ICExpressPickupTooltipUseCaseImpl
import com.instacart.client.expressusecases.data.ICExpressStore
import com.instacart.client.expressusecases.data.ICExpressStoreImpl
import com.instacart.client.firebase.ICFirebaseService
import com.instacart.client.firebase.ICFirebaseServiceImpl
import com.instacart.client.firebase.ICLoggedInFirestoreService
import com.instacart.client.firebase.orderchanges.ICOrderChangesFirebaseUseCase
import com.instacart.client.firestore.ICFirestoreServiceImpl
import com.instacart.client.global.featureflags.ICV4GlobalFeatureFlagsFetchedSideEffects
import com.instacart.client.global.featureflags.ICV4GlobalFeatureFlagsFetchedSideEffectsImpl
import com.instacart.client.global.featureflags.ICV4GlobalFeatureFlagsFormula
import com.instacart.client.global.featureflags.ICV4GlobalFeatureFlagsFormulaImpl
import com.instacart.client.globalhometabs.ICActiveOrderStore
import com.instacart.client.globalhometabs.ICActiveOrderStoreImpl
import com.instacart.client.globalhometabs.ICGlobalHomeEducationStore
import com.instacart.client.globalhometabs.ICGlobalHomeEducationStoreImpl
import com.instacart.client.groupcart.ICChangeGroupCartNameDialogFragment
import com.instacart.client.groupcart.network.ICUpdateGroupCartV3UseCase
import com.instacart.client.imageupload.ICImageUploadUseCase
import com.instacart.client.imageupload.api.ICImageUploadService
import com.instacart.client.imageupload.imagepicker.ICEasyImagePicker
import com.instacart.client.imageupload.imagepicker.ICImagePicker
import com.instacart.client.imageupload.util.ICUriToBitmapConverter
import com.instacart.client.imageupload.util.ICUriToBitmapConverterImpl
import com.instacart.client.integrations.cart.ICCartEventProducerImpl
import com.instacart.client.integrations.loggedin.ICEditableOrderCountUseCaseImpl
import com.instacart.client.itemdetail.ICItemCouponService
import com.instacart.client.itemdetail.ICItemDetailCallbacks
import com.instacart.client.itemdetail.ICItemDetailTransitionCache
import com.instacart.client.itemdetail.ICOrderItemUpdateNodeProvider
import com.instacart.client.itemdetail.ICOrderItemUpdateProcessor
import com.instacart.client.itemdetail.container.ICSaveItemQuantityAction
import com.instacart.client.itemdetail.container.ICSaveReplacementAction
import com.instacart.client.itemdetail.fullscreen.ICItemQuantityChangeAnalytics
import com.instacart.client.itemdetail.model.ICItemCouponViewFactory
import com.instacart.client.itemdetail.model.ICItemCouponViewFactoryImpl
import com.instacart.client.itemdetails.ICItemDetailIdsFeatureFlagCache
import com.instacart.client.itemdetails.ICItemDetailIntegrations
import com.instacart.client.itemdetails.footer.ICItemQuantityHost
import com.instacart.client.itemdetails.footer.ICItemQuantityHostImpl
import com.instacart.client.itemdetail.fullscreen.ICItemDetailDisplaysImpl
import com.instacart.client.itemdetailsv4.ICItemDetailV4FeatureFlagCache
import com.instacart.client.itemratings.ICItemRatingsRepo
import com.instacart.client.itemratings.ICItemRatingsReviewsModuleFormulaFactory
import com.instacart.client.itemratings.ICItemRatingsReviewsModuleFormulaFactoryImpl
import com.instacart.client.itemratings.ICItemRatingsUseCase
import com.instacart.client.itemratings.ICItemReviewsRepo
import com.instacart.client.itemratings.ICItemReviewsUseCase
import com.instacart.client.itemratings.ICRatingsAndReviewsFormula
import com.instacart.client.itemratings.ICRatingsDialogBuilder
import com.instacart.client.itemratings.delegates.ICItemDetailRatingSummaryDelegateFactory
import com.instacart.client.itemratings.delegates.ICItemDetailRatingSummaryDelegateFactoryImpl
import com.instacart.client.itemratings.delegates.ICItemDetailReviewDelegateFactory
import com.instacart.client.itemratings.delegates.ICItemDetailReviewDelegateFactoryImpl
import com.instacart.client.itemratings.delegates.ICItemDetailReviewHeaderDelegateFactory
import com.instacart.client.itemratings.delegates.ICItemDetailReviewHeaderDelegateFactoryImpl
import com.instacart.client.items.ICBadgeRendererFactory
import com.instacart.client.items.ICBadgeRendererFactoryImpl
import com.instacart.client.items.ICItemCartUseCase
import com.instacart.client.items.ICItemEventManager
import com.instacart.client.items.order.ICOrderItemUpdateService
import com.instacart.client.items.pricing.ICItemPriceUpdateManager
import com.instacart.client.items.pricing.ICPriceEventHelper
import com.instacart.client.items.pricing.ICPriceUpdatesRepo
import com.instacart.client.items.pricing.ICPricingApiService
import com.instacart.client.items.pricing.ICPricingInMemoryCache
import com.instacart.client.items.pricing.ICPricingService
import com.instacart.client.itemvariants.ICItemVariantAnalytics
import com.instacart.client.itemvariants.ICItemVariantRepo
import com.instacart.client.itemvariants.ICItemVariantUseCase
import com.instacart.client.itemvariants.ICItemVariantsFormula
import com.instacart.client.itemvariants.ICItemVariantsFormulaImpl
import com.instacart.client.itemvariants.delegates.ICItemVariantThumbnailDelegateFactoryImpl
import com.instacart.client.itemvariants.delegates.ICItemVariantThumbnailRowDelegateFactory
import com.instacart.client.itemvariants.delegates.ICItemVariantThumbnailRowDelegateFactoryImpl
import com.instacart.client.layouts.ICLayoutAnalytics
import com.instacart.client.loggedin.ICEditableOrderCountUseCase
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.client.loggedin.ICLoggedInConfigurationFormulaImpl
import com.instacart.client.loggedin.alcohol.ICAlcoholTermUseCase
import com.instacart.client.loggedin.alcohol.ICAlcoholTermUseCaseImpl
import com.instacart.client.loggedin.background.ICBackgroundActionDeserializer
import com.instacart.client.loggedin.background.ICBackgroundActionUseCaseImpl
import com.instacart.client.loggedin.firestore.ICLoggedInFirestoreServiceImpl
import com.instacart.client.lowstock.ICLowStockModalAnalyticsService
import com.instacart.client.main.di.DaggerICMainComponent
import com.instacart.client.main.di.ICMainComponent
import com.instacart.client.modules.items.details.ICProductAttributeModuleFormulaFactory
import com.instacart.client.modules.items.details.ICProductAttributeModuleFormulaFactoryImpl
import com.instacart.client.modules.items.details.ICProductAttributeRowFactory
import com.instacart.client.modules.items.details.ICProductAttributeRowFactoryImpl
import com.instacart.client.modules.items.details.ICProductAttributeSectionConfig
import com.instacart.client.modules.network.ICModuleDataResponseParser
import com.instacart.client.modules.network.ICModuleDataService
import com.instacart.client.modules.network.ICModuleDataServiceImpl
import com.instacart.client.modules.views.ICGeneralRowFactory
import com.instacart.client.modules.views.ICGeneralRowFactoryImpl
import com.instacart.client.network.ICWebPageRouterFactory
import com.instacart.client.network.ICWebViewHeaderProvider
import com.instacart.client.network.ICWebViewHeaderProviderImpl
import com.instacart.client.notification.ICLoggedInPushIdFactory
import com.instacart.client.orderissues.ICOrderIssuesAnalytics
import com.instacart.client.orderissues.ICOrderIssuesContractFactory
import com.instacart.client.orderissues.ICOrderIssuesCustomerRequestRepo
import com.instacart.client.orderissues.ICOrderIssuesCustomerRequestRepoImpl
import com.instacart.client.orderissues.ICOrderIssuesFormula
import com.instacart.client.orderissues.ICOrderIssuesFormulaImpl
import com.instacart.client.orderissues.chat.ICOrderIssuesChatFormula
import com.instacart.client.orderissues.chat.ICOrderIssuesChatRepo
import com.instacart.client.orderissues.chat.ICOrderIssuesConfirmationRepo
import com.instacart.client.orderissues.chat.network.ICOrderIssuesChatLayoutFormula
import com.instacart.client.orderissues.confirmation.ICOrderIssuesConfirmationFormula
import com.instacart.client.orderissues.confirmation.ICOrderIssuesConfirmationViewLayoutFormula
import com.instacart.client.orderissues.di.ICOrderIssuesContractFactoryImpl
import com.instacart.client.orderissues.feedback.ICOrderIssuesFeedbackFormula
import com.instacart.client.orderissues.feedback.ICOrderIssuesFeedbackQueryFormula
import com.instacart.client.orderissues.feedback.ICOrderIssuesFeedbackRepo
import com.instacart.client.orderissues.itemselection.ICOrderIssuesItemSelectionFormula
import com.instacart.client.orderissues.itemselection.ICOrderIssuesItemSelectionLayoutFormula
import com.instacart.client.orderissues.itemselection.ICOrderIssuesItemSelectionRepo
import com.instacart.client.orderissues.optionselection.ICOrderIssuesOptionSelectionFormula
import com.instacart.client.orderissues.optionselection.network.ICOrderIssuesOptionSelectionLayoutFormula
import com.instacart.client.orderissues.optionselection.network.ICOrderIssuesOptionSelectionOptionsFormula
import com.instacart.client.orderissues.optionselection.network.ICOrderIssuesOptionSelectionRepo
import com.instacart.client.orderissues.refund.ICOrderIssuesRefundFormula
import com.instacart.client.orderissues.refund.network.ICOrderIssuesRefundLayoutFormula
import com.instacart.client.orderissues.refund.network.ICOrderIssuesRefundRepo
import com.instacart.client.orderissues.refund.network.ICOrderIssuesRefundResolutionOptionsFormula
import com.instacart.client.orderissues.requestconfirmation.ICOrderIssuesCustomerRequestConfirmationFormula
import com.instacart.client.orderissues.requestconfirmation.ICOrderIssuesCustomerRequestConfirmationViewLayoutFormula
import com.instacart.client.orderissues.topics.ICOrderIssuesTopicsFormula
import com.instacart.client.orderissues.topics.ICOrderIssuesTopicsRenderModelGenerator
import com.instacart.client.orderissues.topics.ICOrderIssuesTopicsRenderModelGeneratorImpl
import com.instacart.client.orderissues.topics.network.ICOrderIssuesTopicsDeliveriesFormula
import com.instacart.client.orderissues.topics.network.ICOrderIssuesTopicsLayoutFormula
import com.instacart.client.orderissues.topics.network.ICOrderIssuesTopicsListFormula
import com.instacart.client.price.parity.ICLoyaltyCardModalAnalytics
import com.instacart.client.price.parity.ICLoyaltyCardWorker
import com.instacart.client.pricing.ICPriceUpdatesRepoImpl
import com.instacart.client.qualityguarantee.ICQualityGuaranteeFormula
import com.instacart.client.qualityguarantee.ICQualityGuaranteeFormulaImpl
import com.instacart.client.qualityguarantee.ICQualityGuaranteeQueryFormula
import com.instacart.client.qualityguarantee.ICQualityGuaranteeStore
import com.instacart.client.rate.order.ICOrderRatingAnalytics
import com.instacart.client.receipt.orderchanges.ICOrderChangeService
import com.instacart.client.receipt.orderchanges.chat.imageuploadqueue.ICChatImageUploadQueueManager
import com.instacart.client.replacements.choice.ICReplacementSelectionSavedRelay
import com.instacart.client.routes.ICOrderStatusIsV4UseCase
import com.instacart.client.search.ICSearchQueryStore
import com.instacart.client.search.ICSearchQueryStoreImpl
import com.instacart.client.snacks.ICLoggedInSnacksUseCase
import com.instacart.client.starmarket.R
import com.instacart.client.toast.ICToastAnalyticsService
import com.instacart.client.toast.ICToastFirebase
import com.instacart.client.toast.ICToastListManager
import com.instacart.client.toast.ICToastNotificationRepo
import com.instacart.client.toast.ICToastService
import com.instacart.client.toasts.ICToastRenderView
import com.instacart.client.ui.delegates.ICTabLayoutAdapterDelegateFactory
import com.instacart.client.ui.delegates.ICTabLayoutAdapterDelegateFactoryImpl
import com.instacart.client.ui.disclaimer.ICDisclaimerDelegateFactory
import com.instacart.client.ui.disclaimer.ICDisclaimerDelegateFactoryImpl
import com.instacart.library.util.ICUuidGenerator
import com.instacart.library.util.ICUuidGeneratorImpl
import com.instacart.video.cache.ICExoCacheManager
import com.instacart.client.api.cart.v3.ICCartApiDelegate
import com.instacart.client.api.cart.v3.ICCartV3FirestoreServer
import com.instacart.client.api.cart.v3.ICFetchCartV3UseCase
import com.instacart.client.api.cart.v3.ICUpdateCartV3UseCase
import com.instacart.client.cart.ICCartController
import com.instacart.client.cart.ICCartServiceDI
import com.instacart.client.cart.event.ICCartEventManager
import com.instacart.client.groupcart.network.ICMoveItemsUseCase
import com.instacart.client.ui.ICAnimationDelegate

/**
 * The graph of a signed-in user, made from the app graph when an access token is stored and
 * dropped when the app graph is rebuilt (log out). Every binding is made once, when first asked
 * for; the main activity's graph (DaggerICMainComponent) is made from it for each activity store.
 */
class DaggerICLoggedInComponent(internal val app: DaggerICAppComponent) : ICLoggedInComponent, ICCartServiceDI.Component {
  private val alcoholTermsService: ICAlcoholTermsService by lazy { ICAlcoholTermsService(v2Server = app.instacartApiServer) }
  internal val dialogRouter: ICDialogRouter by lazy { ICDialogRouterImpl() }
  private val alcoholTermUseCase: ICAlcoholTermUseCase by lazy { ICAlcoholTermUseCaseImpl(accountService = accountService) }
  private val alcoholTermFormula: ICAlcoholTermFormula by lazy { ICAlcoholTermFormula(alcoholTermUseCase = alcoholTermUseCase, resourceLocator = app.resourceLocator()) }
  private val alcoholTermsScreenPresenter: ICAlcoholTermsScreenPresenter by lazy { ICAlcoholTermsScreenPresenter(alcoholTermsService = alcoholTermsService, birthdateHelper = dialogRouter, formula = alcoholTermFormula) }
  internal val moduleViewEventTracker: ICModuleViewEventTracker by lazy { ICModuleViewEventTracker(analyticsService = ICContainerAnalyticsPresenter(app.containerAnalyticsService()), schedulers = app.appSchedulers()) }
  internal val globalHomeEducationStore: ICGlobalHomeEducationStore by lazy { ICGlobalHomeEducationStoreImpl(context = app.context()) }
  private val clearLoggedInDataUseCase: ICClearLoggedInDataUseCase by lazy { ICClearLoggedInDataUseCase(globalHomeEducationStore = globalHomeEducationStore) }
  private val backgroundActionDeserializer: ICBackgroundActionDeserializer by lazy { ICBackgroundActionDeserializer(objectMapper = app.objectMapper) }
  private val v4GlobalFeatureFlagsFormula: ICV4GlobalFeatureFlagsFormula by lazy { ICV4GlobalFeatureFlagsFormulaImpl(apolloApi = app.apolloApi()) }
  private val itemDetailIdsFeatureFlagCache: ICItemDetailIdsFeatureFlagCache by lazy { ICItemDetailIdsFeatureFlagCache() }
  internal val itemDetailV4FeatureFlagCache: ICItemDetailV4FeatureFlagCache by lazy { ICItemDetailV4FeatureFlagCache() }
  private val v4GlobalFeatureFlagsFetchedSideEffects: ICV4GlobalFeatureFlagsFetchedSideEffects by lazy { ICV4GlobalFeatureFlagsFetchedSideEffectsImpl(itemDetailsIdsCache = itemDetailIdsFeatureFlagCache, itemDetailsV4Cache = itemDetailV4FeatureFlagCache) }
  internal val loggedInConfigurationUseCase: ICLoggedInConfigurationUseCase by lazy { ICLoggedInConfigurationUseCase(fetchV3InitialBundleUseCase = app.fetchInitialBundleUseCase(), v4FeatureFlagsFormula = v4GlobalFeatureFlagsFormula, v4FeatureFlagsSideEffects = v4GlobalFeatureFlagsFetchedSideEffects, schedulers = app.appSchedulers(), appOpenStatusEventProducer = app.appOpenedEventUseCase(), countryEventSource = app.countryManager) }
  internal val refreshTimerUseCase: ICRefreshTimerUseCase by lazy { ICRefreshTimerUseCase(appOpenStatusProducer = app.appOpenedEventUseCase(), schedulers = app.appSchedulers()) }
  private val featureFlagProvider: ICFeatureFlagProvider by lazy { ICFeatureFlagProvider() }
  internal val countryService: ICCountryService by lazy { ICCountryService(apiUrlService = app.countryBaseUrl, appInfo = app.appInfo()) }
  private val loggedInAppConfigurationService: ICLoggedInAppConfigurationService by lazy { ICLoggedInAppConfigurationService(featureFlagProvider = featureFlagProvider, countryService = countryService) }
  internal val userBundleReducers: ICUserBundleReducers by lazy { ICUserBundleReducers(configService = loggedInAppConfigurationService) }
  private val mainThreadLogger: ICMainThreadLogger by lazy { ICAndroidMainThreadLogger(mainThread = ICAndroidMainThread()) }
  internal val activeOrderStore: ICActiveOrderStore by lazy { ICActiveOrderStoreImpl(apolloApi = app.apolloApi()) }
  internal val editableOrderCountUseCase: ICEditableOrderCountUseCase by lazy { ICEditableOrderCountUseCaseImpl(activeOrderStore = activeOrderStore) }
  private val userBundleManager: ICUserBundleManager by lazy { ICUserBundleManagerImpl(appConfigurationUseCase = loggedInConfigurationUseCase, refreshTimeUseCase = refreshTimerUseCase, userBundleRepo = app.userBundleRepository, reducers = userBundleReducers, appSchedulers = app.appSchedulers(), mainThreadLogger = mainThreadLogger, editableOrderCountUseCase = editableOrderCountUseCase) }
  private val backgroundActionUseCase: ICBackgroundActionUseCase by lazy { ICBackgroundActionUseCaseImpl(deserializer = backgroundActionDeserializer, userBundleManager = userBundleManager, firestoreService = loggedInFirestoreService) }
  private val dataDependenciesUseCase: ICDataDependenciesUseCase by lazy { ICDataDependenciesUseCaseImpl(backgroundActionUseCase = backgroundActionUseCase) }
  internal val scaffoldComposable: ICScaffoldComposable by lazy { ICScaffoldComposableImpl(lceComposable = ICLceComposableImpl()) }
  internal val composeDelegateFactory: ICComposeDelegateFactory by lazy { ICComposeDelegateFactoryImpl(scaffoldComposable = scaffoldComposable) }
  private val disclaimerDelegateFactory: ICDisclaimerDelegateFactory by lazy { ICDisclaimerDelegateFactoryImpl(composeDelegateFactory = composeDelegateFactory) }
  private val expressStore: ICExpressStore by lazy { ICExpressStoreImpl(context = app.context(), apollo = app.apolloApi()) }
  private val expressOnSubscribeUseCase: ICExpressOnSubscribeUseCase by lazy { ICExpressOnSubscribeUseCaseImpl(store = expressStore) }
  private val generalRowFactory: ICGeneralRowFactory by lazy { ICGeneralRowFactoryImpl() }
  private val badgeRendererFactory: ICBadgeRendererFactory by lazy { ICBadgeRendererFactoryImpl() }
  private val pricingInMemoryCache: ICPricingInMemoryCache by lazy { ICPricingInMemoryCache(appInfo = app.appInfo()) }
  private val priceEventHelper: ICPriceEventHelper by lazy { ICPriceEventHelper(pricingCache = pricingInMemoryCache) }
  private val mainThreadExecutor: ICMainThreadExecutor by lazy { ICMainThreadExecutor(schedulers = app.appSchedulers(), mainThreadService = ICAndroidMainThread()) }
  private val itemCouponService: ICItemCouponService by lazy { ICItemCouponService(server = app.instacartApiServer, priceEventHelper = priceEventHelper, mainThreadExecutor = mainThreadExecutor) }
  private val itemCouponViewFactory: ICItemCouponViewFactory by lazy { ICItemCouponViewFactoryImpl(analyticsService = app.analyticsService, couponService = itemCouponService, resourceLocator = app.resourceLocator()) }
  private val itemDetailCallbacks: ICItemDetailCallbacks by lazy { ICItemDetailIntegrations(forterDelegate = app.forterSdkDelegate, accountService = accountService) }
  private val itemDetailRatingSummaryDelegateFactory: ICItemDetailRatingSummaryDelegateFactory by lazy { ICItemDetailRatingSummaryDelegateFactoryImpl() }
  private val itemDetailTransitionCache: ICItemDetailTransitionCache by lazy { ICItemDetailTransitionCache() }
  private val itemEventManager: ICItemEventManager by lazy { ICItemEventManager() }
  private val pricingApiService: ICPricingApiService by lazy { ICPricingApiService(server = app.instacartApiServer) }
  private val pricingService: ICPricingService by lazy { ICPricingService(mainThreadExecutor = mainThreadExecutor, apiService = pricingApiService, pricingHelper = priceEventHelper) }
  private val itemPriceUpdateManager: ICItemPriceUpdateManager by lazy { ICItemPriceUpdateManager(mPricingService = pricingService, mPricingCache = pricingInMemoryCache, mAppInfo = app.appInfo()) }
  private val cartMemoryCache: ICCartMemoryCache by lazy { ICCartMemoryCache() }
  internal val cartService: ICCartService by lazy { ICCartService(apiServer = app.instacartApiServer, component = this, cartMemoryCache = cartMemoryCache, userBundleManager = userBundleManager) }
  private val itemCartUseCase: ICItemCartUseCase by lazy { ICItemCartUseCaseImpl(cartService = cartService) }
  private val itemReviewsRepo: ICItemReviewsRepo by lazy { ICItemReviewsRepo(apolloApi = app.apolloApi()) }
  private val itemReviewsUseCase: ICItemReviewsUseCase by lazy { ICItemReviewsUseCase(itemReviewsRepo = itemReviewsRepo) }
  private val ratingsAndReviewsFormula: ICRatingsAndReviewsFormula by lazy { ICRatingsAndReviewsFormula(itemReviewsUseCase = itemReviewsUseCase) }
  private val itemRatingsRepo: ICItemRatingsRepo by lazy { ICItemRatingsRepo(apolloApi = app.apolloApi()) }
  private val itemRatingsUseCase: ICItemRatingsUseCase by lazy { ICItemRatingsUseCase(itemRatingsRepo = itemRatingsRepo) }
  private val ratingsDialogBuilder: ICRatingsDialogBuilder by lazy { ICRatingsDialogBuilder(resourceLocator = app.resourceLocator()) }
  private val layoutAnalytics: ICLayoutAnalytics by lazy { ICLayoutAnalytics(analyticsService = app.analyticsService) }
  private val loggedInConfigurationFormula: ICLoggedInConfigurationFormula by lazy { ICLoggedInConfigurationFormulaImpl(userBundleManager = userBundleManager) }
  private val itemRatingsReviewsModuleFormulaFactory: ICItemRatingsReviewsModuleFormulaFactory by lazy { ICItemRatingsReviewsModuleFormulaFactoryImpl(ratingsAndReviewsFormula = ratingsAndReviewsFormula, itemRatingsUseCase = itemRatingsUseCase, ratingsDialogBuilder = ratingsDialogBuilder, layoutAnalytics = layoutAnalytics, configurationFormula = loggedInConfigurationFormula) }
  private val itemVariantThumbnailDelegateFactoryImpl: ICItemVariantThumbnailDelegateFactoryImpl by lazy { ICItemVariantThumbnailDelegateFactoryImpl() }
  private val itemVariantThumbnailRowDelegateFactory: ICItemVariantThumbnailRowDelegateFactory by lazy { ICItemVariantThumbnailRowDelegateFactoryImpl(itemVariantThumbnailDelegateFactory = itemVariantThumbnailDelegateFactoryImpl) }
  private val itemVariantRepo: ICItemVariantRepo by lazy { ICItemVariantRepo(apolloApi = app.apolloApi()) }
  private val itemVariantUseCase: ICItemVariantUseCase by lazy { ICItemVariantUseCase(itemVariantRepo = itemVariantRepo) }
  private val itemVariantAnalytics: ICItemVariantAnalytics by lazy { ICItemVariantAnalytics(analyticsTracker = app.analyticsService) }
  private val itemVariantsFormula: ICItemVariantsFormula by lazy { ICItemVariantsFormulaImpl(resourceLocator = app.resourceLocator(), variantUseCase = itemVariantUseCase, analyticsTracker = itemVariantAnalytics, configurationFormula = loggedInConfigurationFormula) }
  private val loggedInPushIdFactory: ICLoggedInPushIdFactory by lazy { ICLoggedInPushIdFactory(loggedInRouterDecorator = app.loggedInRouterDecorator, loggedOutPushIdFactory = app.loggedOutPushIdFactory()) }
  private val lowStockModalAnalyticsService: ICLowStockModalAnalyticsService by lazy { ICLowStockModalAnalyticsService(containerAnalyticsTracker = app.containerAnalyticsService()) }
  private val loyaltyCardModalAnalytics: ICLoyaltyCardModalAnalytics by lazy { ICLoyaltyCardModalAnalytics(containerAnalyticsTracker = app.containerAnalyticsService()) }
  private val requestStore: ICRequestStore by lazy { ICRequestStoreImpl(apiServer = app.apiServer(), schedulers = app.appSchedulers()) }
  private val loyaltyCardWorker: ICLoyaltyCardWorker by lazy { ICLoyaltyCardWorker(requestStore = requestStore, sendRequest = app.sendRequestUseCase()) }
  private val moduleDataResponseParser: ICModuleDataResponseParser by lazy { ICModuleDataResponseParser(objectMapper = app.objectMapper) }
  private val moduleDataService: ICModuleDataService by lazy { ICModuleDataServiceImpl(server = app.apiServer(), responseParser = moduleDataResponseParser, asyncDependencies = ICAsyncDependencyServiceImpl(cartEventProducer)) }
  private val orderIssuesContractFactory: ICOrderIssuesContractFactory by lazy { ICOrderIssuesContractFactoryImpl() }
  private val orderIssuesAnalytics: ICOrderIssuesAnalytics by lazy { ICOrderIssuesAnalytics(analytics = app.analyticsService) }
  private val orderIssuesCustomerRequestRepo: ICOrderIssuesCustomerRequestRepo by lazy { ICOrderIssuesCustomerRequestRepoImpl(apolloApi = app.apolloApi(), resourceLocator = app.resourceLocator()) }
  private val orderIssuesTopicsRenderModelGenerator: ICOrderIssuesTopicsRenderModelGenerator by lazy { ICOrderIssuesTopicsRenderModelGeneratorImpl(resources = app.resourceLocator()) }
  private val orderIssuesTopicsLayoutFormula: ICOrderIssuesTopicsLayoutFormula by lazy { ICOrderIssuesTopicsLayoutFormula(apolloApi = app.apolloApi()) }
  private val orderIssuesTopicsListFormula: ICOrderIssuesTopicsListFormula by lazy { ICOrderIssuesTopicsListFormula(apolloApi = app.apolloApi()) }
  private val orderIssuesTopicsDeliveriesFormula: ICOrderIssuesTopicsDeliveriesFormula by lazy { ICOrderIssuesTopicsDeliveriesFormula(apolloApi = app.apolloApi()) }
  private val orderIssuesTopicsFormula: ICOrderIssuesTopicsFormula by lazy { ICOrderIssuesTopicsFormula(renderModelGenerator = orderIssuesTopicsRenderModelGenerator, layoutFormula = orderIssuesTopicsLayoutFormula, topicsListFormula = orderIssuesTopicsListFormula, deliveriesFormula = orderIssuesTopicsDeliveriesFormula, resources = app.resourceLocator()) }
  private val orderIssuesFeedbackQueryFormula: ICOrderIssuesFeedbackQueryFormula by lazy { ICOrderIssuesFeedbackQueryFormula(apolloApi = app.apolloApi()) }
  private val orderIssuesFeedbackRepo: ICOrderIssuesFeedbackRepo by lazy { ICOrderIssuesFeedbackRepo(apolloApi = app.apolloApi(), resourceLocator = app.resourceLocator()) }
  private val orderIssuesFeedbackFormula: ICOrderIssuesFeedbackFormula by lazy { ICOrderIssuesFeedbackFormula(resourceLocator = app.resourceLocator(), queryFormula = orderIssuesFeedbackQueryFormula, repo = orderIssuesFeedbackRepo) }
  private val orderIssuesItemSelectionRepo: ICOrderIssuesItemSelectionRepo by lazy { ICOrderIssuesItemSelectionRepo(apolloApi = app.apolloApi(), resourceLocator = app.resourceLocator()) }
  private val orderIssuesItemSelectionLayoutFormula: ICOrderIssuesItemSelectionLayoutFormula by lazy { ICOrderIssuesItemSelectionLayoutFormula(apolloApi = app.apolloApi()) }
  private val orderIssuesItemSelectionFormula: ICOrderIssuesItemSelectionFormula by lazy { ICOrderIssuesItemSelectionFormula(resourceLocator = app.resourceLocator(), itemSelectionRepo = orderIssuesItemSelectionRepo, layoutFormula = orderIssuesItemSelectionLayoutFormula) }
  private val orderIssuesChatRepo: ICOrderIssuesChatRepo by lazy { ICOrderIssuesChatRepo(apolloApi = app.apolloApi(), resourceLocator = app.resourceLocator()) }
  private val orderIssuesChatLayoutFormula: ICOrderIssuesChatLayoutFormula by lazy { ICOrderIssuesChatLayoutFormula(apolloApi = app.apolloApi()) }
  private val orderIssuesChatFormula: ICOrderIssuesChatFormula by lazy { ICOrderIssuesChatFormula(resourceLocator = app.resourceLocator(), repo = orderIssuesChatRepo, layoutFormula = orderIssuesChatLayoutFormula) }
  private val orderIssuesRefundLayoutFormula: ICOrderIssuesRefundLayoutFormula by lazy { ICOrderIssuesRefundLayoutFormula(apolloApi = app.apolloApi()) }
  private val orderIssuesRefundResolutionOptionsFormula: ICOrderIssuesRefundResolutionOptionsFormula by lazy { ICOrderIssuesRefundResolutionOptionsFormula(apolloApi = app.apolloApi()) }
  private val orderIssuesRefundRepo: ICOrderIssuesRefundRepo by lazy { ICOrderIssuesRefundRepo(apolloApi = app.apolloApi(), resourceLocator = app.resourceLocator()) }
  private val orderIssuesRefundFormula: ICOrderIssuesRefundFormula by lazy { ICOrderIssuesRefundFormula(resourceLocator = app.resourceLocator(), layoutFormula = orderIssuesRefundLayoutFormula, resolutionFormula = orderIssuesRefundResolutionOptionsFormula, repo = orderIssuesRefundRepo) }
  private val orderIssuesOptionSelectionLayoutFormula: ICOrderIssuesOptionSelectionLayoutFormula by lazy { ICOrderIssuesOptionSelectionLayoutFormula(apolloApi = app.apolloApi()) }
  private val orderIssuesOptionSelectionOptionsFormula: ICOrderIssuesOptionSelectionOptionsFormula by lazy { ICOrderIssuesOptionSelectionOptionsFormula(apolloApi = app.apolloApi()) }
  private val orderIssuesOptionSelectionRepo: ICOrderIssuesOptionSelectionRepo by lazy { ICOrderIssuesOptionSelectionRepo(apolloApi = app.apolloApi(), resourceLocator = app.resourceLocator()) }
  private val orderIssuesOptionSelectionFormula: ICOrderIssuesOptionSelectionFormula by lazy { ICOrderIssuesOptionSelectionFormula(resourceLocator = app.resourceLocator(), layoutFormula = orderIssuesOptionSelectionLayoutFormula, optionsFormula = orderIssuesOptionSelectionOptionsFormula, repo = orderIssuesOptionSelectionRepo) }
  private val orderIssuesConfirmationRepo: ICOrderIssuesConfirmationRepo by lazy { ICOrderIssuesConfirmationRepo(apolloApi = app.apolloApi()) }
  private val orderIssuesConfirmationViewLayoutFormula: ICOrderIssuesConfirmationViewLayoutFormula by lazy { ICOrderIssuesConfirmationViewLayoutFormula(apolloApi = app.apolloApi()) }
  private val orderIssuesConfirmationFormula: ICOrderIssuesConfirmationFormula by lazy { ICOrderIssuesConfirmationFormula(resourceLocator = app.resourceLocator(), repo = orderIssuesConfirmationRepo, viewLayoutFormula = orderIssuesConfirmationViewLayoutFormula) }
  private val orderIssuesCustomerRequestConfirmationViewLayoutFormula: ICOrderIssuesCustomerRequestConfirmationViewLayoutFormula by lazy { ICOrderIssuesCustomerRequestConfirmationViewLayoutFormula(apolloApi = app.apolloApi()) }
  private val orderIssuesCustomerRequestConfirmationFormula: ICOrderIssuesCustomerRequestConfirmationFormula by lazy { ICOrderIssuesCustomerRequestConfirmationFormula(viewLayoutFormula = orderIssuesCustomerRequestConfirmationViewLayoutFormula) }
  private val orderIssuesFormula: ICOrderIssuesFormula by lazy { ICOrderIssuesFormulaImpl(analytics = orderIssuesAnalytics, loggedInConfigFormula = loggedInConfigurationFormula, resourceLocator = app.resourceLocator(), repo = orderIssuesCustomerRequestRepo, topicsFormula = orderIssuesTopicsFormula, feedbackFormula = orderIssuesFeedbackFormula, itemSelectionFormula = orderIssuesItemSelectionFormula, chatFormula = orderIssuesChatFormula, refundFormula = orderIssuesRefundFormula, optionsFormula = orderIssuesOptionSelectionFormula, confirmationFormula = orderIssuesConfirmationFormula, customerRequestConfirmationFormula = orderIssuesCustomerRequestConfirmationFormula) }
  private val orderItemUpdateNodeProvider: ICOrderItemUpdateNodeProvider by lazy { ICOrderItemUpdateNodeProvider(requestStore = requestStore, sendRequestUseCase = app.sendRequestUseCase()) }
  private val orderMemoryCache: ICOrderMemoryCache by lazy { ICOrderMemoryCache() }
  private val firebaseService: ICFirebaseService by lazy { ICFirebaseServiceImpl(context = app.context()) }
  private val orderChangesFirebaseUseCase: ICOrderChangesFirebaseUseCase by lazy { ICOrderChangesFirebaseUseCaseImpl(firebaseService = firebaseService) }
  internal val chatFirebaseUseCase: ICChatFirebaseUseCase by lazy { ICChatFirebaseUseCaseImpl(firebaseService) }
  private val refreshOrderUseCase: ICRefreshOrderUseCase by lazy { ICRefreshOrderUseCase(userBundleManager = userBundleManager, chatFirebaseUseCase = chatFirebaseUseCase, orderChangesFirebaseUseCase = orderChangesFirebaseUseCase, mainThreadExecutor = mainThreadExecutor) }
  internal val orderService: ICOrderService by lazy { ICOrderService(mAccountService = accountService, mAnalyticsService = app.analyticsService, mApiServer = app.instacartApiServer, cache = orderMemoryCache, mRefreshOrderUseCase = refreshOrderUseCase) }
  private val orderV2Formula: ICOrderV2Formula by lazy { ICOrderV2Formula(apiServer = app.apiServer(), refreshOrderUseCase = refreshOrderUseCase) }
  private val orderV2Repo: ICOrderV2Repo by lazy { ICOrderV2RepoImpl(apiServer = app.apiServer(), oldApiServer = app.instacartApiServer, orderService = orderService, orderCache = orderMemoryCache, orderFormula = orderV2Formula, refreshOrdersUseCase = refreshOrderUseCase, editableOrderCountUseCase = editableOrderCountUseCase) }
  private val orderItemUpdateService: ICOrderItemUpdateService by lazy { ICOrderItemUpdateServiceImpl(orderRepo = orderV2Repo) }
  private val orderItemUpdateProcessor: ICOrderItemUpdateProcessor by lazy { ICOrderItemUpdateProcessor(nodeProvider = orderItemUpdateNodeProvider, resources = app.resourceLocator(), orderUpdateService = orderItemUpdateService, orderRepo = orderV2Repo) }
  private val orderRatingAnalytics: ICOrderRatingAnalytics by lazy { ICOrderRatingAnalytics(containerAnalyticsTracker = app.containerAnalyticsService()) }
  private val priceUpdatesRepo: ICPriceUpdatesRepo by lazy { ICPriceUpdatesRepoImpl(pricingService = pricingService) }
  private val productAttributeSectionConfig: ICProductAttributeSectionConfig by lazy { ICProductAttributeSectionConfig(ICItemDetailDisplaysImpl().getDetailsAlignment(app.appContext.resources), app.appContext.getString(R.string.ic__itemdetail_text_nutritionfacts)) }
  internal val productAttributeRowFactory: ICProductAttributeRowFactory by lazy { ICProductAttributeRowFactoryImpl(context = app.context(), rowFactory = generalRowFactory, itemDetailIdsFeatureFlagCache = itemDetailIdsFeatureFlagCache) }
  internal val departmentsAnalytics: ICDepartmentsAnalytics by lazy { ICDepartmentsAnalytics(analyticsService = app.analyticsService) }
  private val productAttributeModuleFormulaFactory: ICProductAttributeModuleFormulaFactory by lazy { ICProductAttributeModuleFormulaFactoryImpl(config = productAttributeSectionConfig, rowFactory = productAttributeRowFactory, productAttributeUseCase = departmentsAnalytics, itemFeatureFlags = app.itemFeatureFlags, accessibilityService = app.accessibilityManager()) }
  private val qualityGuaranteeQueryFormula: ICQualityGuaranteeQueryFormula by lazy { ICQualityGuaranteeQueryFormula(apolloApi = app.apolloApi(), userBundleManager = userBundleManager) }
  private val qualityGuaranteeStore: ICQualityGuaranteeStore by lazy { ICQualityGuaranteeStore(formula = qualityGuaranteeQueryFormula) }
  private val qualityGuaranteeFormula: ICQualityGuaranteeFormula by lazy { ICQualityGuaranteeFormulaImpl(qualityGuaranteeStore = qualityGuaranteeStore, apiUrlInterface = app.apiUrlService) }
  private val ratingDetailsUseCase: ICRatingDetailsUseCase by lazy { ICRatingDetailsUseCaseImpl(apiServer = app.instacartApiServer) }
  private val receiptLinkUseCase: ICReceiptLinkUseCase by lazy { ICReceiptLinkUseCase(apiUrlService = app.apiUrlService) }
  private val replacementSelectionSavedRelay: ICReplacementSelectionSavedRelay by lazy { ICReplacementSelectionSavedRelay() }
  private val cartItemCountAnalyticsIntegration: ICCartItemCountAnalyticsIntegration by lazy { ICCartItemCountAnalyticsIntegration(analyticsService = app.analyticsService(), cartBadgeConfigProducer = cartBadgeConfigProducer) }
  private val stripeUseCase: ICStripeUseCase by lazy { ICStripeUseCase(userBundleManager = userBundleManager, stripeTokenUseCase = ICStripeTokenUseCase(app.appContext)) }
  internal val paymentsRepoImpl: ICPaymentsRepoImpl by lazy { ICPaymentsRepoImpl(analyticsService = app.analyticsInterface(), apiServer = app.apiServer(), creditCardCreator = ICCreditCardCreator(stripeUseCase = stripeUseCase, apiServer = app.apiServer()), stripeUseCase = stripeUseCase) }
  private val itemQuantityChangeAnalytics: ICItemQuantityChangeAnalytics by lazy { ICItemQuantityChangeAnalytics(cartService = cartService, cartAnalytics = app.analyticsService, analytics = app.analyticsService) }
  internal val saveItemQuantityAction: ICSaveItemQuantityAction by lazy { ICSaveItemQuantityAction(cartService = cartService, analytics = itemQuantityChangeAnalytics) }
  internal val cartSaveQuantityHandler: ICCartSaveQuantityHandler by lazy { ICCartSaveQuantityHandler(saveItemQuantityAction = saveItemQuantityAction, schedulers = app.appSchedulers()) }
  private val sentryTree: ICSentryTree by lazy { ICSentryTree(appInfo = app.appInfo(), apiUrlService = app.apiUrlService, application = app.context()) }
  private val loggingDenylist: ICLoggingDenylist by lazy { ICLoggingDenylist() }
  private val loggingManager: ICLoggingManager by lazy { ICLoggingManager(appInfo = app.appInfo(), dataDog = app.dataDog, sentryTree = sentryTree, denylist = loggingDenylist) }
  private val analyticsUserRegistrationIntegration: ICAnalyticsUserRegistrationIntegration by lazy { ICAnalyticsUserRegistrationIntegration(analyticsService = app.analyticsService(), userBundleManager = userBundleManager, loggingManager = loggingManager, forterDelegate = app.forterSdkDelegate) }
  internal val v2BundleRepo: ICV2BundleRepo by lazy { ICV2BundleRepo(apiServer = app.apiServer()) }
  internal val appVersion: ICAppVersion by lazy { ICAppModule_ProvideAppVersionFactory.provideAppVersion(app.appContext, app.appInfo, app.apiUrlService as ICApiUrlService) }
  internal val calloutService: ICCalloutService by lazy { ICCalloutService(appVersion = appVersion) }
  internal val v2BundleManager: ICV2BundleManager by lazy { ICV2BundleManager(userBundleManager = userBundleManager, v2BundleRepo = v2BundleRepo, calloutService = calloutService) }
  private val autosuggestRepo: ICAutosuggestRepo by lazy { ICAutosuggestRepo(apolloApi = app.apolloApi()) }
  private val loggedInCacheWarmupHandler: ICLoggedInCacheWarmupHandler by lazy { ICLoggedInCacheWarmupHandler(userBundleManager = userBundleManager, autosuggestRepo = autosuggestRepo) }
  private val notificationSettingsRepo: ICNotificationSettingsRepo by lazy { ICNotificationSettingsRepo(server = app.apiServer()) }
  internal val accountNotificationSettingsUseCase: ICAccountNotificationSettingsUseCase by lazy { ICAccountNotificationSettingsUseCaseImpl(loggedInConfigurationFormula = loggedInConfigurationFormula, notificationRepo = notificationSettingsRepo) }
  private val notificationSettingsAnalyticsService: ICNotificationSettingsAnalyticsService by lazy { ICNotificationSettingsAnalyticsService(analyticsService = app.analyticsService) }
  internal val enableSmsUpdateNotificationSettingsWorker: ICEnableSmsUpdateNotificationSettingsWorker by lazy { ICEnableSmsUpdateNotificationSettingsWorker(requestStore = requestStore) }
  private val marketingSmsSingleSettingFormula: ICMarketingSmsSingleSettingFormula by lazy { ICMarketingSmsSingleSettingFormula(analyticsService = notificationSettingsAnalyticsService, updateSettingsWorker = enableSmsUpdateNotificationSettingsWorker, loggedInConfigurationFormula = loggedInConfigurationFormula) }
  private val saveSettingRepo: ICSaveSettingRepo by lazy { ICSaveSettingRepo(apiServer = app.apiServer()) }
  private val updateNotificationSettingsWorker: ICUpdateNotificationSettingsWorker by lazy { ICUpdateNotificationSettingsWorker(schedulers = app.appSchedulers(), repo = saveSettingRepo) }
  private val notificationSettingMessageFactory: ICNotificationSettingMessageFactory by lazy { ICNotificationSettingMessageFactory(resourceLocator = app.resourceLocator()) }
  private val notificationSettingsFormula: ICNotificationSettingsFormula by lazy { ICNotificationSettingsFormula(settingsUseCase = accountNotificationSettingsUseCase, factory = ICSingleSettingFormula.Factory(notificationSettingsAnalyticsService, updateNotificationSettingsWorker), marketingSmsFormula = marketingSmsSingleSettingFormula, updateSettingsWorker = updateNotificationSettingsWorker, enableSmsUpdateSettingsWorker = enableSmsUpdateNotificationSettingsWorker, messageFactory = notificationSettingMessageFactory) }
  internal val notificationSettingsManager: ICNotificationSettingsManager by lazy { ICNotificationSettingsManager(formula = notificationSettingsFormula) }
  internal val cartEventProducer: ICCartEventProducer by lazy { ICCartEventProducerImpl(cartService = cartService) }
  internal val browseTransientNotificationManager: ICBrowseTransientNotificationManager by lazy { ICBrowseTransientNotificationManager(backgroundActionUseCase = backgroundActionUseCase, cartEventProducer = cartEventProducer, context = app.context()) }
  private val toastAnalyticsService: ICToastAnalyticsService by lazy { ICToastAnalyticsService(analyticsInterface = app.analyticsService) }
  private val toastNotificationRepo: ICToastNotificationRepo by lazy { ICToastNotificationRepo(server = app.apiServer()) }
  private val toastListManager: ICToastListManager by lazy { ICToastListManager(repo = toastNotificationRepo) }
  private val toastFirebase: ICToastFirebase by lazy { ICToastFirebase(backgroundActionUseCase = backgroundActionUseCase) }
  internal val toastService: ICToastService by lazy { ICToastService(analyticsService = toastAnalyticsService, repo = toastNotificationRepo, toastListManager = toastListManager, toastFirebase = toastFirebase) }
  private val marketingPushNotificationIntegration: ICMarketingPushNotificationIntegration by lazy { ICMarketingPushNotificationIntegration(notificationSettingsManager = notificationSettingsManager, notificationService = app.notificationService()) }
  private val loggedInSnacksUseCase: ICLoggedInSnacksUseCase by lazy { ICLoggedInSnacksUseCase(userBundleManager = userBundleManager, snacksStyleDelegate = app.snacksStyleDelegate(), accessibilityManager = app.accessibilityManager()) }
  private val saveReplacementAction: ICSaveReplacementAction by lazy { ICSaveReplacementAction(cartService = cartService) }
  internal val replacementUpdateHandler: ICReplacementUpdateHandler by lazy { ICReplacementUpdateHandler(saveReplacementAction = saveReplacementAction) }
  internal val updateSettingsWorker: ICUpdateSettingsWorker by lazy { ICUpdateSettingsWorker(server = app.apiServer()) }
  private val imageUploadService: ICImageUploadService by lazy { ICImageUploadService(server = app.instacartApiServer) }
  internal val uuidGenerator: ICUuidGenerator by lazy { ICUuidGeneratorImpl() }
  private val uriToBitmapConverter: ICUriToBitmapConverter by lazy { ICUriToBitmapConverterImpl(context = app.context()) }
  internal val imageUploadUseCase: ICImageUploadUseCase by lazy { ICImageUploadUseCase(imageUploadService = imageUploadService, loggedInConfigurationFormula = loggedInConfigurationFormula, uuidGenerator = uuidGenerator, schedulers = app.appSchedulers(), uriToBitmapConverter = uriToBitmapConverter) }
  internal val imagePicker: ICImagePicker by lazy { ICEasyImagePicker(configuration = app.permissionsStore()) }
  private val orderChangeService: ICOrderChangeService by lazy { ICOrderChangeService(instacartApiServer = app.instacartApiServer) }
  internal val chatImageUploadQueueManager: ICChatImageUploadQueueManager by lazy { ICChatImageUploadQueueManager(imageUploadUseCase = imageUploadUseCase, imagePicker = imagePicker, orderChangeService = orderChangeService) }
  private val permissionsAnalytics: ICPermissionsAnalytics by lazy { ICPermissionsAnalytics(appInfo = app.appInfo(), deviceInfo = app.deviceInfo, channelController = app.channelController, sharedPrefs = app.permissionsStore(), apiServer = app.apiServer()) }
  internal val autosuggestConversionStore: ICAutosuggestConversionStore by lazy { ICAutosuggestConversionStore(metaPropertiesRelay = app.metaPropertiesRelay) }
  private val ujetDataWorker: ICUjetDataWorker by lazy { ICUjetDataWorker(userManager = userBundleManager) }
  internal val orderStatusIsV4UseCase: ICOrderStatusIsV4UseCase by lazy { ICOrderStatusIsV4UseCase(userBundleManager = userBundleManager) }
  internal val searchQueryStore: ICSearchQueryStore by lazy { ICSearchQueryStoreImpl() }
  internal val expressPickupTooltipUseCase: ICExpressPickupTooltipUseCase by lazy { ICExpressPickupTooltipUseCaseImpl(store = expressStore) }
  private val collectionHubStore: ICCollectionHubStore by lazy { ICCollectionHubStoreImpl(context = app.context()) }
  private val collectionHubCoachmarkHandler: ICCollectionHubCoachmarkHandler by lazy { ICCollectionHubCoachmarkHandler(store = collectionHubStore) }
  internal val expressCharityToastDisplayUseCase: ICExpressCharityToastDisplayUseCase by lazy { ICExpressCharityToastDisplayUseCaseImpl(store = expressStore) }
  internal val mRCAnalyticsTrackerImpl: ICMRCAnalyticsTrackerImpl by lazy { ICMRCAnalyticsTrackerImpl(schedulers = app.appSchedulers(), analyticsService = app.analyticsService) }
  internal val beamInterface: ICBeamInterface by lazy { ICBeamInterface(context = app.context()) }
  private val loggedInScopeManager: ICLoggedInScopeManager by lazy { ICLoggedInScopeManager(activeOrderStore = activeOrderStore, backgroundActionUseCase = backgroundActionUseCase, cartItemCountAnalyticsIntegration = cartItemCountAnalyticsIntegration, paymentsRepo = paymentsRepoImpl, saveQuantityHandler = cartSaveQuantityHandler, cartService = cartService, firestoreService = loggedInFirestoreService, userRegistrationIntegration = analyticsUserRegistrationIntegration, userBundleManager = userBundleManager, v2BundleManager = v2BundleManager, loggedInCacheWarmupHandler = loggedInCacheWarmupHandler, notificationSettingsManager = notificationSettingsManager, transientNotificationManager = browseTransientNotificationManager, toastNotificationService = toastService, marketingPushIntegration = marketingPushNotificationIntegration, loggedInSnacksUseCase = loggedInSnacksUseCase, unauthorizedResponseHandler = unauthorizedResponseHandler, replacementUpdateHandler = replacementUpdateHandler, updateSettingsWorker = updateSettingsWorker, imageUploadUseCase = imageUploadUseCase, chatImageUploadQueueManager = chatImageUploadQueueManager, permissionAnalytics = permissionsAnalytics, autosuggestConversionStore = autosuggestConversionStore, ujetDataWorker = ujetDataWorker, orderStatusV4UseCase = orderStatusIsV4UseCase, requestStore = requestStore, searchQueryStore = searchQueryStore, expressPickupTooltipUseCase = expressPickupTooltipUseCase, qualityGuaranteeStore = qualityGuaranteeStore, collectionHubCoachmarkHandler = collectionHubCoachmarkHandler, expressCharityToastDisplayUseCase = expressCharityToastDisplayUseCase, mrcAnalyticsTracker = mRCAnalyticsTrackerImpl, beamInterface = beamInterface) }
  private val submoduleGridFormula: ICSubmoduleGridFormula by lazy { ICSubmoduleGridFormulaImpl(analyticsService = ICContainerAnalyticsPresenter(app.containerAnalyticsService())) }
  private val tabLayoutAdapterDelegateFactory: ICTabLayoutAdapterDelegateFactory by lazy { ICTabLayoutAdapterDelegateFactoryImpl() }
  private val webViewHeaderProvider: ICWebViewHeaderProvider by lazy { ICWebViewHeaderProviderImpl(apiStore = app.configurationPreferences) }

  // Bindings that the generated ones above lean on
  internal val accountService by lazy { ICAccountServiceImpl(app.configuration(), userBundleManager) }
  private val loggedInFirestoreService by lazy { ICLoggedInFirestoreServiceImpl(userBundleManager, ICFirestoreServiceImpl(app.appContext)) }
  private val itemQuantityHost: ICItemQuantityHost by lazy { ICItemQuantityHostImpl(cartService, userBundleManager, cartSaveQuantityHandler) }
  internal val cartBadgeConfigProducer: ICCartBadgeConfigProducer by lazy { ICCartBadgeConfigProducerImpl(cartService) }
  private val loggedInContainerParameterUseCase by lazy { ICLoggedInContainerParameterUseCase(userBundleManager) }
  private val loggedInContainerFormula by lazy { ICLoggedInContainerFormula(app.containerFormulaFactory, loggedInContainerParameterUseCase) }
  internal val clearUserDataUseCase by lazy {
    ICClearUserDataUseCase(
      app.appContext,
      app.analyticsService,
      app.application,
      app.configurationPreferences,
      app.notificationService(),
      app.api,
      app.forterSdkDelegate,
      ICExpressCreditBackPickupDialogHelperImpl(app.appContext),
      ICDealsStoreImpl(app.appContext),
      ICExoCacheManager()
    )
  }
  private val unauthorizedResponseHandler by lazy {
    ICUnauthorizedResponseHandler(app.appContext, app.unauthorizedInterceptor, clearUserDataUseCase, app.startSignedOutFlowAction())
  }

  override fun accessibilityManager(): ICAccessibilityManager = app.accessibilityManager()
  override fun alcoholTermPresenter(): ICAlcoholTermsScreenPresenter = alcoholTermsScreenPresenter
  override fun analyticsInterface(): ICAnalyticsInterface = app.analyticsInterface()
  override fun apiServer(): ICApiServer = app.apiServer()
  override fun inject(sessionController: ICCartController) {
    // Each controller gets its own event manager and API delegate; pricing is shared.
    sessionController.appInfo = app.appInfo()
    sessionController.cartEventManager = ICCartEventManager(mainThreadExecutor)
    sessionController.controllerDelegate = ICCartApiDelegate(ICFetchCartV3UseCase(apiServer()), ICUpdateCartV3UseCase(apiServer()), ICMoveItemsUseCase(apiServer()), ICCartV3FirestoreServer(loggedInFirestoreService), mainThreadExecutor, mainThreadLogger)
    sessionController.pricingService = pricingService
  }
  override fun apolloApi(): ICApolloApi = app.apolloApi()
  override fun appInfo(): ICAppInfo = app.appInfo()
  override fun appSchedulers(): ICAppSchedulers = app.appSchedulers
  override fun animationDelegate(): ICAnimationDelegate = app.animationDelegate()
  override fun browseContainerGridViewFactory(): ICBrowseContainerGridViewFactory = ICBrowseContainerGridViewFactoryImpl(
    gridViewFactory = app.containerGridViewFactory,
    adapterFactory = ICContainerAdapterFactory(
      columnConfig = ICContainerGridColumnConfigImpl(app = app.context(), itemDelegateFactory = app.itemDelegateFactory),
      featuredItemDelegateFactory = ICFeaturedItemDelegateFactory(app.itemDelegateFactory),
      generalAdapterDelegateFactory = app.generalAdapterDelegateFactory,
      graphicsBannerDelegateFactory = ICGraphicsBannerDelegateFactoryImpl(),
      itemCarouselAdapterDelegateFactory = app.itemCarouselAdapterDelegateFactory,
      itemDelegateFactory = app.itemDelegateFactory,
      imageBannerDelegateFactory = ICImageBannerDelegateFactoryImpl(),
      trackableRowDelegateFactory = app.trackableRowDelegateFactory,
      itemCarouselHeaderAdapterDelegateFactory = app.itemCarouselHeaderAdapterDelegateFactory
    )
  )
  override fun clearLoggedInDataUseCase(): ICClearLoggedInDataUseCase = clearLoggedInDataUseCase
  override fun containerAnalyticsService(): ICContainerAnalyticsService = app.containerAnalyticsService()
  override fun fetchContainerUseCase(): ICFetchContainerUseCase = app.fetchContainerUseCase()
  override fun containerFormula(): ICContainerRxFormula = app.containerRxFormula()
  override fun containerParamUseCase(): ICLoggedInContainerParameterUseCase = loggedInContainerParameterUseCase
  override fun context(): Context = app.context()
  override fun dataDependenciesFirebase(): ICDataDependenciesUseCase = dataDependenciesUseCase
  override fun dialogRenderModelFactory(): ICDialogRenderModelFactory = app.confirmRenderModelFactory()
  override fun disclaimerDelegateFactory(): ICDisclaimerDelegateFactory = disclaimerDelegateFactory
  override fun expressOnSubscribeUseCase(): ICExpressOnSubscribeUseCase = expressOnSubscribeUseCase
  override fun facebookAnalytics(): ICFacebookAnalytics = app.facebookAnalytics()
  override fun firebaseAnalyticsService(): ICFirebaseAnalyticsService = app.firebaseAnalyticsService()
  override fun generalAdapterDelegateFactory(): ICGeneralAdapterDelegateFactory = app.generalAdapterDelegateFactory
  override fun generalRowFactory(): ICGeneralRowFactory = generalRowFactory
  override fun inject(fragment: ICChangeGroupCartNameDialogFragment) {
    fragment.updateGroupCartUseCase = ICUpdateGroupCartV3UseCase(userBundleManager, app.apiServer)
    fragment.accessibilityController = ICAccessibilityController(app.accessibilityService)
    fragment.analyticsService = app.analyticsService
  }
  override fun inject(view: ICCartActionView) {
    view.badgeConfigProducer = cartBadgeConfigProducer
  }
  override fun instacartApiServer(): ICInstacartApiServer = app.instacartApiServer()
  override fun itemBadgeRendererFactory(): ICBadgeRendererFactory = badgeRendererFactory
  override fun itemCouponViewFactory(): ICItemCouponViewFactory = itemCouponViewFactory
  override fun itemDetailCallbacks(): ICItemDetailCallbacks = itemDetailCallbacks
  override fun itemDetailIdsFeatureFlag(): ICItemDetailIdsFeatureFlagCache = itemDetailIdsFeatureFlagCache
  override fun itemDetailIdsFeatureFlagCache(): ICItemDetailIdsFeatureFlagCache = itemDetailIdsFeatureFlagCache
  override fun itemDetailRatingSummaryDelegateFactory(): ICItemDetailRatingSummaryDelegateFactory = itemDetailRatingSummaryDelegateFactory
  override fun itemDetailReviewDelegateFactory(): ICItemDetailReviewDelegateFactory = ICItemDetailReviewDelegateFactoryImpl()
  override fun itemDetailTransitionCache(): ICItemDetailTransitionCache = itemDetailTransitionCache
  override fun itemEventEventManager(): ICItemEventManager = itemEventManager
  override fun itemPriceUpdateManager(): ICItemPriceUpdateManager = itemPriceUpdateManager
  override fun itemQuantityHost(): ICItemQuantityHost = itemQuantityHost
  override fun itemQuantityInCart(): ICItemCartUseCase = itemCartUseCase
  override fun itemRatingsReviewsModuleFormulaFactory(): ICItemRatingsReviewsModuleFormulaFactory = itemRatingsReviewsModuleFormulaFactory
  override fun itemReviewHeaderDelegateFactory(): ICItemDetailReviewHeaderDelegateFactory = ICItemDetailReviewHeaderDelegateFactoryImpl()
  override fun itemVariantThumbnailRowDelegateFactory(): ICItemVariantThumbnailRowDelegateFactory = itemVariantThumbnailRowDelegateFactory
  override fun itemVariantsFormula(): ICItemVariantsFormula = itemVariantsFormula
  override fun layoutAnalytics(): ICLayoutAnalytics = layoutAnalytics
  override fun loggedInConfigurationFormula(): ICLoggedInConfigurationFormula = loggedInConfigurationFormula
  override fun loggedInContainerFormula(): ICLoggedInContainerFormula = loggedInContainerFormula
  override fun loggedInContainerFormulaRx(): ICLoggedInContainerFormula.Rx = loggedInContainerFormula.rx()
  override fun loggedInContainerParameterUseCase(): ICLoggedInContainerParameterUseCase = loggedInContainerParameterUseCase
  override fun loggedInFirestoreServer(): ICLoggedInFirestoreService = loggedInFirestoreService
  override fun loggedInPushIdFactory(): ICLoggedInPushIdFactory = loggedInPushIdFactory
  override fun lowStockModalAnalyticsService(): ICLowStockModalAnalyticsService = lowStockModalAnalyticsService
  override fun loyaltyCardModalAnalytics(): ICLoyaltyCardModalAnalytics = loyaltyCardModalAnalytics
  override fun loyaltyCardWorker(): ICLoyaltyCardWorker = loyaltyCardWorker
  override fun mainActivityComponentFactory(): ICMainComponent.Factory = object : ICMainComponent.Factory {
    override fun create(context: ActivityStoreContext<ICMainActivity>): ICMainComponent = DaggerICMainComponent(this@DaggerICLoggedInComponent, context)
  }
  override fun mainThreadExecutor(): ICMainThreadExecutor = mainThreadExecutor
  override fun mainThreadLogger(): ICMainThreadLogger = mainThreadLogger
  override fun moduleDataService(): ICModuleDataService = moduleDataService
  override fun orderIssuesContractFactory(): ICOrderIssuesContractFactory = orderIssuesContractFactory
  override fun orderIssuesFormula(): ICOrderIssuesFormula = orderIssuesFormula
  override fun orderItemUpdateProcessor(): ICOrderItemUpdateProcessor = orderItemUpdateProcessor
  override fun orderRatingAnalytics(): ICOrderRatingAnalytics = orderRatingAnalytics
  override fun orderRepo(): ICOrderV2Repo = orderV2Repo
  override fun orderUpdateService(): ICOrderItemUpdateService = orderItemUpdateService
  override fun orderV2Repo(): ICOrderV2Repo = orderV2Repo
  override fun pathMetricsFactory(): ICPathMetrics.Factory = ICPathMetrics.Factory { ICPerformanceAnalyticsService(app.analyticsService, app.performanceTrackingSampler) }
  override fun priceUpdatesRepo(): ICPriceUpdatesRepo = priceUpdatesRepo
  override fun pricingService(): ICPricingService = pricingService
  override fun productAttributeModuleFormulaFactory(): ICProductAttributeModuleFormulaFactory = productAttributeModuleFormulaFactory
  override fun qualityGuaranteeBannerFormula(): ICQualityGuaranteeFormula = qualityGuaranteeFormula
  override fun ratingDetailsUseCase(): ICRatingDetailsUseCase = ratingDetailsUseCase
  override fun receiptLinkUseCase(): ICReceiptLinkUseCase = receiptLinkUseCase
  override fun replacementSelectionRelay(): ICReplacementSelectionSavedRelay = replacementSelectionSavedRelay
  override fun requestStore(): ICRequestStore = requestStore
  override fun resourceLocator(): ICResourceLocator = app.resourceLocator()
  override fun scopeManager(): ICLoggedInScopeManager = loggedInScopeManager
  override fun sendRequestUseCase(): ICSendRequestUseCase = app.sendRequestUseCase()
  override fun simpleEditTextEventBus(): ICSimpleEditTextEventBus = app.editTextDialogEventBus()
  override fun submoduleGridFormula(): ICSubmoduleGridFormula = submoduleGridFormula
  override fun tabLayoutAdapterFactory(): ICTabLayoutAdapterDelegateFactory = tabLayoutAdapterDelegateFactory
  override fun toastRenderView(): ICToastRenderView = app.toastRenderView()
  override fun userBundleManager(): ICUserBundleManager = userBundleManager
  override fun v3AnalyticsTracker(): ICV3AnalyticsTracker = app.v3AnalyticsTracker()
  override fun webPageRouterFactory(): ICWebPageRouterFactory = app.webPageRouterFactory()
  override fun webViewHeaderProvider(): ICWebViewHeaderProvider = webViewHeaderProvider
}

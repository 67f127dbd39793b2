/*
 * Sets up and tears down the group of components that run while a user is logged in, acting as the
 * ICScopeManager for that scope. The constructor takes thirty-three collaborators. initialize
 * hands thirty of them to a single ICLifecycle through registerInOrder, keeping the listed
 * sequence, and then resets per-session display state on the other three. destroy disposes that
 * same lifecycle's disposables. The three display helpers are never registered, so the reset on
 * each initialize is their only use here.
 */
package com.instacart.client.user

import com.instacart.analytics.mrc.ICMRCAnalyticsTrackerImpl
import com.instacart.client.ICLoggedInCacheWarmupHandler
import com.instacart.client.ICUnauthorizedResponseHandler
import com.instacart.client.account.notifications.ICMarketingPushNotificationIntegration
import com.instacart.client.account.notifications.ICNotificationSettingsManager
import com.instacart.client.api.analytics.ICPermissionsAnalytics
import com.instacart.client.api.checkout.v3.ICPaymentsRepoImpl
import com.instacart.client.api.store.ICRequestStore
import com.instacart.client.autosuggest.ICAutosuggestConversionStore
import com.instacart.client.backgroundactions.ICBackgroundActionUseCase
import com.instacart.client.browse.notification.ICBrowseTransientNotificationManager
import com.instacart.client.cart.ICCartItemCountAnalyticsIntegration
import com.instacart.client.cart.ICCartSaveQuantityHandler
import com.instacart.client.cart.ICCartService
import com.instacart.client.cart.ICReplacementUpdateHandler
import com.instacart.client.charity.ICBeamInterface
import com.instacart.client.collectionhub.coachmark.ICCollectionHubCoachmarkHandler
import com.instacart.client.core.ICScopeManager
import com.instacart.client.core.lifecycle.ICLifecycle
import com.instacart.client.core.user.ICUserBundleManager
import com.instacart.client.core.user.ICV2BundleManager
import com.instacart.client.expressusecases.ICExpressCharityToastDisplayUseCase
import com.instacart.client.expressusecases.ICExpressPickupTooltipUseCase
import com.instacart.client.globalhometabs.ICActiveOrderStore
import com.instacart.client.imageupload.ICImageUploadUseCase
import com.instacart.client.loggedin.firestore.ICLoggedInFirestoreServiceImpl
import com.instacart.client.qualityguarantee.ICQualityGuaranteeStore
import com.instacart.client.receipt.orderchanges.chat.imageuploadqueue.ICChatImageUploadQueueManager
import com.instacart.client.routes.ICOrderStatusIsV4UseCase
import com.instacart.client.search.ICSearchQueryStore
import com.instacart.client.snacks.ICLoggedInSnacksUseCase
import com.instacart.client.toast.ICToastService

/**
 * The constructor is internal, so instances are only created within this module. Every dependency
 * is held privately, and initialize is the only method that uses them.
 */
class ICLoggedInScopeManager internal constructor(
    private val activeOrderStore: ICActiveOrderStore,
    private val backgroundActionUseCase: ICBackgroundActionUseCase,
    private val cartItemCountAnalyticsIntegration: ICCartItemCountAnalyticsIntegration,
    private val paymentsRepo: ICPaymentsRepoImpl,
    private val saveQuantityHandler: ICCartSaveQuantityHandler,
    private val cartService: ICCartService,
    private val firestoreService: ICLoggedInFirestoreServiceImpl,
    private val userRegistrationIntegration: ICAnalyticsUserRegistrationIntegration,
    private val userBundleManager: ICUserBundleManager,
    private val v2BundleManager: ICV2BundleManager,
    private val loggedInCacheWarmupHandler: ICLoggedInCacheWarmupHandler,
    private val notificationSettingsManager: ICNotificationSettingsManager,
    private val transientNotificationManager: ICBrowseTransientNotificationManager,
    private val toastNotificationService: ICToastService,
    private val marketingPushIntegration: ICMarketingPushNotificationIntegration,
    private val loggedInSnacksUseCase: ICLoggedInSnacksUseCase,
    private val unauthorizedResponseHandler: ICUnauthorizedResponseHandler,
    private val replacementUpdateHandler: ICReplacementUpdateHandler,
    private val updateSettingsWorker: ICUpdateSettingsWorker,
    private val imageUploadUseCase: ICImageUploadUseCase,
    private val chatImageUploadQueueManager: ICChatImageUploadQueueManager,
    private val permissionAnalytics: ICPermissionsAnalytics,
    private val autosuggestConversionStore: ICAutosuggestConversionStore,
    private val ujetDataWorker: ICUjetDataWorker,
    private val orderStatusV4UseCase: ICOrderStatusIsV4UseCase,
    private val requestStore: ICRequestStore,
    private val searchQueryStore: ICSearchQueryStore,
    private val expressPickupTooltipUseCase: ICExpressPickupTooltipUseCase,
    private val qualityGuaranteeStore: ICQualityGuaranteeStore,
    private val collectionHubCoachmarkHandler: ICCollectionHubCoachmarkHandler,
    private val expressCharityToastDisplayUseCase: ICExpressCharityToastDisplayUseCase,
    private val mrcAnalyticsTracker: ICMRCAnalyticsTrackerImpl,
    private val beamInterface: ICBeamInterface
) : ICScopeManager {
  // One instance is created per manager and exposed publicly. Both initialize and destroy work on
  // this single instance, so they must be called on the same manager for registration and disposal
  // to pair up.
  val lifecycle = ICLifecycle()

  // Releases everything held in the lifecycle's disposables. The per-session display state reset
  // in initialize is left unchanged here and is only cleared again at the next initialize.
  override fun destroy() {
    lifecycle.disposables.dispose()
  }

  override fun initialize() {
    // Thirty components are passed in this fixed order, with requestStore first and beamInterface
    // last. Reordering the list changes the order in which the lifecycle receives them.
    lifecycle.registerInOrder(
        requestStore,
        autosuggestConversionStore,
        activeOrderStore,
        searchQueryStore,
        paymentsRepo,
        toastNotificationService,
        userRegistrationIntegration,
        cartItemCountAnalyticsIntegration,
        saveQuantityHandler,
        replacementUpdateHandler,
        backgroundActionUseCase,
        firestoreService,
        userBundleManager,
        v2BundleManager,
        loggedInCacheWarmupHandler,
        cartService,
        marketingPushIntegration,
        notificationSettingsManager,
        transientNotificationManager,
        loggedInSnacksUseCase,
        unauthorizedResponseHandler,
        updateSettingsWorker,
        imageUploadUseCase,
        chatImageUploadQueueManager,
        permissionAnalytics,
        ujetDataWorker,
        orderStatusV4UseCase,
        qualityGuaranteeStore,
        mrcAnalyticsTracker,
        beamInterface
    )
    //tell the display case to reset
    expressPickupTooltipUseCase.resetDisplayForSession()
    // The two neighbouring use cases expose a reset method, but the collection hub coachmark state
    // is reset by writing its store flag directly. This marks the address coachmark as not yet
    // displayed in this session.
    collectionHubCoachmarkHandler.store.addressCoachmarkDisplayedInSession = false
    // Like the two resets above, this runs after registration, so each initialize starts a session
    // with all three display states cleared, whatever the previous session showed.
    expressCharityToastDisplayUseCase.resetDisplayForSession()
  }
}
